package com.welreno.medical.expert.view.crop

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

/**
 * 可拖动、缩放、旋转的裁剪图片（uCrop GestureCropImageView）
 */
class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.yalantis.ucrop.view.GestureCropImageView(context, attrs, defStyle) {

    /** 加载输入图片，裁剪结果写入输出地址 */
    fun setImageUri(imageUri: Uri, outputUri: Uri) = setImageUri(imageUri, outputUri, 0, 0)
}
