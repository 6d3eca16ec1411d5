/*
 * Pairs a gesture-driven crop image with its overlay frame and links them both ways. The image's
 * aspect ratio sets the overlay's target ratio, and the overlay's crop rectangle and drags move
 * the image. These links live on the current image view, so they must be set again whenever that
 * view is replaced.
 */
package com.welreno.medical.expert.view.crop

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welreno.medical.expert.databinding.UcropViewBinding
import com.yalantis.ucrop.callback.CropBoundsChangeListener
import com.yalantis.ucrop.callback.OverlayViewChangeListener

/**
 * 裁剪控件：图片（GestureCropImageView）与裁剪框（OverlayView）联动
 */
class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val binding = UcropViewBinding.inflate(LayoutInflater.from(context), this)
    var cropImageView: GestureCropImageView = binding.imageViewCrop
        private set
    val overlayView: OverlayView = binding.viewOverlay

    init {
        setListenersToViews()
    }

    private fun setListenersToViews() {
        cropImageView.cropBoundsChangeListener = CropBoundsChangeListener { overlayView.setTargetAspectRatio(it) }
        overlayView.overlayViewChangeListener = object : OverlayViewChangeListener {
            override fun onCropRectUpdated(cropRect: RectF) = cropImageView.setCropRect(cropRect)

            override fun postTranslate(deltaX: Float, deltaY: Float) = cropImageView.postTranslate(deltaX, deltaY)
        }
    }

    /** 换一个新的图片控件，清除旋转和缩放 */
    fun resetCropImageView() {
        removeView(cropImageView)
        cropImageView = GestureCropImageView(context)
        setListenersToViews()
        // Listeners are attached again because the old ones belonged to the removed view. Adding
        // at index 0 keeps the image beneath the overlay.
        cropImageView.setCropRect(overlayView.cropViewRect)
        addView(cropImageView, 0)
    }

    override fun shouldDelayChildPressedState() = false
}
