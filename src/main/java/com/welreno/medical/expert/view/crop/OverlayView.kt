/*
 * Crop-frame overlay that applies uCrop's ucrop_UCropView styled attributes from its own XML
 * attributes during construction, then recycles the TypedArray.
 */
package com.welreno.medical.expert.view.crop

import android.content.Context
import android.util.AttributeSet
import com.welreno.medical.expert.R

/**
 * 裁剪框遮罩（uCrop OverlayView），样式取 ucrop_UCropView 的默认值
 */
class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.yalantis.ucrop.view.OverlayView(context, attrs, defStyle) {

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView)
        processStyledAttributes(attributes)
        attributes.recycle()
    }
}
