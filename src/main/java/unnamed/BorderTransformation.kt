package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to a circle and rings it with a border borderWidth dp wide in borderColor.
 */
class BorderTransformation(context: Context, borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {
    private val width = borderWidth * context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = width
        }
        val radius = bitmap.width / 2f
        Canvas(bitmap).drawCircle(radius, bitmap.height / 2f, radius - width / 2, paint)
        return bitmap
    }

    override fun equals(other: Any?) = other is BorderTransformation && other.width == width && other.borderColor == borderColor

    override fun hashCode() = "$ID$width$borderColor".hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$width$borderColor".toByteArray())
    }

    private companion object {
        const val ID = "unnamed.BorderTransformation"
    }
}
