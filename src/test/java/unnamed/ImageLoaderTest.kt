/*
 * Loads a real PNG through ImageLoader.loadRoundedImage, with native graphics so that pixels can
 * be read back. It checks that the corners are rounded off but the image is not cut to a circle.
 * The image arrives asynchronously, so the test idles the looper until the ImageView holds a
 * BitmapDrawable, for up to about five seconds.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTest {
    @Test
    fun roundedImageKeepsItsCornersSquareButRounded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "medicine.png")
        // The source is a 100×100 solid red image, so any pixel that is not red was changed by the
        // loader.
        file.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, ViewGroup.LayoutParams(100, 100)) })
        ImageLoader.loadRoundedImage(activity, file.path, view, 8, android.R.color.transparent)
        var loaded: Bitmap? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            loaded = (view.drawable as? BitmapDrawable)?.bitmap
            if (loaded != null) break
            Thread.sleep(50)
        }
        // Rounded corners leave a point 12 px in from a corner red; a circle would cut it away.
        assertEquals(Color.RED, loaded!!.getPixel(12, 12))
        // The very corner pixel must be fully transparent, which shows the corners were cut at
        // all.
        assertEquals(0, Color.alpha(loaded.getPixel(0, 0)))
    }
}
