/*
 * Re-exposes uCrop's image transform listener under this package.
 */
package com.welreno.medical.expert.view.crop

/**
 * uCrop 的 TransformImageView 回调（图片加载、旋转、缩放）
 */
interface TransformImageView {
    interface TransformImageListener : com.yalantis.ucrop.view.TransformImageView.TransformImageListener
}
