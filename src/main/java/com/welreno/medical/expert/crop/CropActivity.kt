/*
 * An Android screen for cropping an image: it loads an input URI into a gesture crop view, lets
 * the user turn it a quarter turn per tap or reset it, and on confirm writes the crop to the
 * output URI and opens a preview of the result. The caller packs the two URIs and an avatar flag
 * into the intent. onCreate hands the binding to the base class init, and the overridden hooks
 * read the flag, style the status bar and wire the views. setImageData reads the URIs, applies the
 * display and compression options from the extras through processOptions, then loads the image.
 * Load failures, crop failures and missing URIs all end in finish().
 */
package com.welreno.medical.expert.crop

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.DateUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityPictureCropBinding
import com.welreno.medical.expert.view.crop.GestureCropImageView
import com.welreno.medical.expert.view.crop.OverlayView
import com.welreno.medical.expert.view.crop.TransformImageView
import unnamed.LogUtil
import java.util.Locale

class CropActivity : BaseActivity() {
    companion object {
        /**
         * Only the two URIs and the avatar flag are put in the intent, so when launched this way
         * every option read in processOptions falls back to its default.
         */
        fun start(context: Context, inputUri: Uri, outputUri: Uri, isAvatar : Boolean) {
            val intent = Intent(context, CropActivity::class.java)
            intent.putExtra("com.ydl.ucrop.InputUri", inputUri)
            intent.putExtra("com.ydl.ucrop.OutputUri", outputUri)
            intent.putExtra("is_avatar", isAvatar)
            context.startActivity(intent)
        }

        /**
         * Splits at the first dot, so "photo.tar.gz" becomes "photo_" plus the DateUtils name plus
         * ".tar.gz"; a name with no dot makes indexOf return -1, and substring(0, -1) throws
         * StringIndexOutOfBoundsException.
         */
        fun createUniqueFileName(fileName: String): String {
            val baseName = fileName.substring(0, fileName.indexOf("."))
            val suffix = fileName.substring(fileName.indexOf("."))
            return baseName +
                    '_' + DateUtils.getCreateFileName() +
                    suffix
        }
    }

    // View References
    private lateinit var cropImageView: GestureCropImageView
    private lateinit var overlayView: OverlayView

    /**
     * These two flags are filled by processOptions and only reach the crop view in setImageData,
     * and only when the input is not a GIF.
     */
    private var scaleEnabled = false
    private var rotateEnabled = false
    private val binding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPictureCropBinding.inflate(layoutInflater)
    }
    /**
     * The compress format and quality start at these defaults and are overwritten from the intent
     * extras in processOptions before cropAndSaveImage uses them.
     */
    private val defaultCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    private var compressFormat = defaultCompressFormat
    private val defaultCompressQuality = 90
    private var compressQuality = defaultCompressQuality
    /**
     * Never changed, so the overlay always gets true.
     */
    private var dragSmoothToCenter = true
    /**
     * Overwritten in getIntentData and passed on to the preview screen after a successful crop.
     */
    private var isAvatar = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }

    /**
     * The empty body does not call super, so the back key neither pops nor finishes this screen.
     */
    override fun onBackPressed() {
    }

    override fun getIntentData(intent: Intent): Boolean {
        isAvatar = intent.getBooleanExtra("is_avatar", true)

        return true
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black)
            .init()
    }

    override fun initView() {
        initTitle("电子签名")
        mBaseBinding.titleBar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        mBaseBinding.titleBar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBaseBinding.titleBar.vBack.setImageResource(R.mipmap.ic_back_white)

        // Both lateinit views must be assigned before setImageData, because processOptions writes
        // to the overlay and the crop view and would throw UninitializedPropertyAccessException
        // otherwise.
        cropImageView = binding.cropView.cropImageView
        overlayView = binding.cropView.overlayView
        cropImageView.setTransformImageListener(transformImageListener)

        setImageData(intent)
        binding.ivRotate.setOnClickListener(this)
        binding.tvOk.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        if (id == R.id.iv_rotate) {
            rotateImage(-90f)
        } else if (id == R.id.tv_ok) {
            cropAndSaveImage()
        } else if (id == R.id.tv_reset) {
            // Reset forces a 1:1 ratio, turns back by the current angle so the net rotation
            // returns to zero, then takes the image view from the crop view again and reattaches
            // the listener and image to that instance.
            cropImageView.targetAspectRatio = 1.0f
            rotateImage(-cropImageView.currentAngle)
            binding.cropView.resetCropImageView()
            cropImageView = binding.cropView.cropImageView
            cropImageView.setTransformImageListener(transformImageListener)
            setImageData(intent)
        }
    }

    /**
     * Returns the JPEG default, not the compressFormat field set from the intent.
     */
    fun getCompressFormat(): Bitmap.CompressFormat {
        return defaultCompressFormat
    }

    /**
     * Returns 90, not the compressQuality field set from the intent.
     */
    fun getCompressQuality(): Int {
        return defaultCompressQuality
    }

    private fun cropAndSaveImage() {
        // On success the preview gets the result URI, its pixel size and the avatar flag before
        // this screen closes; on failure the screen just closes with nothing shown.
        cropImageView.cropAndSaveImage(compressFormat, compressQuality, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                PicturePreviewActivity.start(this@CropActivity, resultUri, imageWidth, imageHeight, this@CropActivity.isAvatar)
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                finish()
            }
        })
    }

    private fun setImageData(intent: Intent) {
        val inputUri = intent.getParcelableExtra<Uri>("com.ydl.ucrop.InputUri")
        val outputUri = intent.getParcelableExtra<Uri>("com.ydl.ucrop.OutputUri")
        processOptions(intent)


        // Both URIs are required. If either is missing, or the image cannot be set, the screen closes.
        if (inputUri != null && outputUri != null) {
            try {
                // For a GIF, notGif is false, so both assignments yield false and gestures stay
                // off whatever the extras say; for other images the flags from processOptions
                // apply.
                val notGif = isNotGif(inputUri)
                cropImageView.isRotateEnabled = if (notGif) rotateEnabled else notGif
                cropImageView.isScaleEnabled = if (notGif) scaleEnabled else notGif
                cropImageView.setImageUri(inputUri, outputUri)
            } catch (e: Exception) {
                finish()
            }

        } else {
            finish()
        }
    }

    private val transformImageListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // Fades the crop view in over 300 ms with an accelerating curve once the bitmap is
            // ready.
            binding.cropView.animate().alpha(1f).setDuration(300).interpolator = AccelerateInterpolator()
        }

        override fun onLoadFailure(e: Exception) {
            finish()
        }

        override fun onRotate(currentAngle: Float) {
            LogUtil.log("crop", currentAngle.toString())
        }

        override fun onScale(currentScale: Float) {
            LogUtil.log("crop", currentScale.toString())
        }
    }

    /**
     * 判定是否为gif
     */
    private fun isNotGif(inputUri: Uri?): Boolean {
        // A null URI counts as not a GIF.
        if (inputUri == null) {
            return true
        }
        var mimeType = getMimeType(this, inputUri)
        if (mimeType.contains("image/*")) {
            mimeType = PictureMimeType.getImageMimeType(PictureFileUtils.getPath(this, inputUri))
        }
        return !PictureMimeType.isGif(mimeType)
    }

    /**
     * 获取文件类型
     */
    private fun getMimeType(context: Context, uri: Uri): String {
        var mimeType: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            mimeType = context.contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
        return if (TextUtils.isEmpty(mimeType)) "image/jpeg" else mimeType!!
    }

    /**
     * Rotate image when [R.id.iv_rotate] is clicked.
     *
     * @param angle - rotation angle
     */
    private fun rotateImage(angle: Float) {
        cropImageView.postRotate(angle)
        // After a rotation the image may no longer cover the crop frame, so it is moved and scaled
        // back to wrap the crop bounds.
        cropImageView.setImageToWrapCropBounds()
    }

    /**
     * This method extracts all data from the incoming intent and setups views properly.
     */
    private fun processOptions(intent: Intent) {
        // Bitmap compression options.
        val compressionFormatName = intent.getStringExtra("com.ydl.ucrop.CompressionFormatName")
        var format: Bitmap.CompressFormat? = null
        if (!TextUtils.isEmpty(compressionFormatName)) {
            // valueOf throws IllegalArgumentException for an unknown name; processOptions runs
            // before the try in setImageData, so that throw is not caught there.
            format = Bitmap.CompressFormat.valueOf(compressionFormatName!!)
        }
        compressFormat = format ?: defaultCompressFormat
        compressQuality = intent.getIntExtra("com.ydl.ucrop.CompressionQuality", defaultCompressQuality)

        // DraggingCircle options.
        overlayView.setDimmedBorderColor(intent
                .getIntExtra("com.ydl.ucrop.DimmedLayerBorderColor", resources.getColor(R.color.ucrop_color_default_crop_frame)))
        // Stroke width defaults to 1 when the extra is absent.
        overlayView.setDimmedStrokeWidth(intent.getIntExtra("com.ydl.ucrop.CircleStrokeWidth", 1))
        // Enable/Disable scaling options in activity.
        scaleEnabled = intent.getBooleanExtra("com.ydl.ucrop.scale", true)
        // Enable/Disable rotating options in activity.
        rotateEnabled = intent.getBooleanExtra("com.ydl.ucrop.rotate", false)
        // Crop image view options.
        cropImageView.maxBitmapSize = intent.getIntExtra("com.ydl.ucrop.MaxBitmapSize", 0)
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.ydl.ucrop.MaxScaleMultiplier", 10.0f))
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.ydl.ucrop.ImageToCropBoundsAnimDuration", 500).toLong())
        // Overlay view options.
        overlayView.setFreestyleCropEnabled(true)

        overlayView.setDragSmoothToCenter(dragSmoothToCenter)

        overlayView.setDimmedColor(intent.getIntExtra("com.ydl.ucrop.DimmedLayerColor", resources.getColor(R.color.ucrop_color_default_dimmed)))
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.ydl.ucrop.CircleDimmedLayer", false))
        overlayView.setShowCropFrame(intent.getBooleanExtra("com.ydl.ucrop.ShowCropFrame", true))
        overlayView.setCropFrameColor(intent.getIntExtra("com.ydl.ucrop.CropFrameColor", resources.getColor(R.color.ucrop_color_default_crop_frame)))
        overlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.ydl.ucrop.CropFrameStrokeWidth", resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)))
        overlayView.setShowCropGrid(intent.getBooleanExtra("com.ydl.ucrop.ShowCropGrid", true))
        overlayView.setCropGridRowCount(intent.getIntExtra("com.ydl.ucrop.CropGridRowCount", 2))
        overlayView.setCropGridColumnCount(intent.getIntExtra("com.ydl.ucrop.CropGridColumnCount", 2))
        overlayView.setCropGridColor(intent.getIntExtra("com.ydl.ucrop.CropGridColor", resources.getColor(R.color.ucrop_color_default_crop_grid)))
        overlayView.setCropGridStrokeWidth(intent.getIntExtra("com.ydl.ucrop.CropGridStrokeWidth", resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)))

        // Aspect ratio options
        val aspectRatioX = intent.getFloatExtra("com.ydl.ucrop.AspectRatioX", 1f)
        val aspectRatioY = intent.getFloatExtra("com.ydl.ucrop.AspectRatioY", 1f)

        // Default extras give 1 / 1 = 1.0; for example 16 and 9 give about 1.78; if either value
        // is zero or negative the ratio is set to 0f.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            cropImageView.targetAspectRatio = aspectRatioX / aspectRatioY
        } else {
            cropImageView.targetAspectRatio = 0f
        }

        // Result bitmap max size options
        val maxSizeX = intent.getIntExtra("com.ydl.ucrop.MaxSizeX", 0)
        val maxSizeY = intent.getIntExtra("com.ydl.ucrop.MaxSizeY", 0)

        // The result size limits are set only when both are positive; otherwise the crop view
        // keeps its own limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX)
            cropImageView.setMaxResultImageSizeY(maxSizeY)
        }

    }

}
