/*
 * Drives the electronic-signature flow on Robolectric with native graphics. A generated two-colour
 * picture goes through the crop screen, and its saved output is decoded and checked pixel by pixel
 * for shape and turn. The preview screen then uploads a picture and changes the sign status held
 * by the backend. Each test gets its own host activity and a backend reset from the constructor.
 * onEvent records only between EventBus register and unregister.
 */
package com.welreno.medical.expert.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import backend.Backend
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.view.crop.UCropView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.PictureImageEngine
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureTest {
    /**
     * Built when JUnit creates the instance, once per test; every screen below is started from it,
     * and its cacheDir holds the test files.
     */
    private val home = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        // Runs before any test body, so each test starts from the state this reset gives, e.g.
        // sign status 0 in previewUploadsAndSubmitsTheSignature.
        Backend.start().reset()
    }
    private var event: EventBean? = null

    @Subscribe
    fun onEvent(e: EventBean) {
        event = e
    }

    /**
     * Polls up to 100 times, draining the main looper and sleeping 50 ms between checks, about 5 s
     * in all; on timeout it returns silently and leaves the next assertion to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** A 200x100 picture, red on the left half and blue on the right. */
    private fun picture(): File {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // Columns below x = 100 are red and the rest blue, so the colour near an edge of any crop
        // shows which half of the picture ended up there.
        for (x in 0 until 200) for (y in 0 until 100) bitmap.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        return File(home.cacheDir, "sign.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Crops picture() after one -90 degree turn, and a reset when asked; returns the saved crop. */
    private fun crop(reset: Boolean): Bitmap {
        UploadElectronicSignatureDialog().cropImage(home, LocalMedia().apply { path = picture().path })
        // cropImage only records an intent on home; building CropActivity from nextStartedActivity
        // is what opens the crop screen.
        val crop = Robolectric.buildActivity(CropActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val view = crop.findViewById<UCropView>(R.id.crop_view)
        // The picture loads asynchronously, so the rotate tap has to wait until the view has a
        // drawable.
        waitFor { view.cropImageView.drawable != null }
        crop.findViewById<android.view.View>(R.id.iv_rotate).performClick()
        if (reset) {
            crop.findViewById<android.view.View>(R.id.tv_reset).performClick()
            // Reset reloads the image, so the wait is repeated before confirming.
            waitFor { view.cropImageView.drawable != null }
        }
        crop.findViewById<android.view.View>(R.id.tv_ok).performClick()
        var preview: Intent? = null
        // The next screen starts only after the crop is saved; its intent is kept so the output
        // Uri extra can be decoded.
        waitFor { shadowOf(crop).nextStartedActivity?.also { preview = it } != null }
        assertTrue(crop.isFinishing)
        return BitmapFactory.decodeFile(preview!!.getParcelableExtra<Uri>("com.ydl.ucrop.OutputUri")!!.path)
    }

    @Test
    fun rotatedCropIsSquareAndTurned() {
        val saved = crop(reset = false)
        assertEquals(saved.width, saved.height)
        // Turned -90 degrees: the right (blue) half is now on top, the left (red) one below.
        assertTrue(Color.blue(saved.getPixel(saved.width / 2, 5)) > 200)
        assertTrue(Color.red(saved.getPixel(saved.width / 2, saved.height - 5)) > 200)
    }

    @Test
    fun resetCropsTheUnturnedPictureAtOneToOne() {
        val saved = crop(reset = true)
        assertEquals(saved.width, saved.height)
        // Red 5 px from the left and blue 5 px from the right mean the unturned square spans the
        // colour boundary at x = 100.
        assertTrue(Color.red(saved.getPixel(5, saved.height / 2)) > 200)
        assertTrue(Color.blue(saved.getPixel(saved.width - 5, saved.height / 2)) > 200)
    }

    @Test
    fun cropScreenClosesWhenThePictureCannotBeLoaded() {
        // With no picture in the intent, the crop screen finishes during setup.
        assertTrue(Robolectric.buildActivity(CropActivity::class.java, Intent(home, CropActivity::class.java)).setup().get().isFinishing)
        // The file holds text, not image bytes, so decoding fails and the screen has to close on
        // its own.
        UploadElectronicSignatureDialog().cropImage(home, LocalMedia().apply { path = File(home.cacheDir, "broken.png").apply { writeText("no picture") }.path })
        val crop = Robolectric.buildActivity(CropActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { crop.isFinishing }
        assertTrue(crop.isFinishing)
    }

    private fun preview(file: File): PicturePreviewActivity {
        // imageEngine is static on PictureSelectionConfig, so it is set before the preview is
        // built and stays set for later tests.
        PictureSelectionConfig.imageEngine = PictureImageEngine.create()
        PicturePreviewActivity.start(home, Uri.fromFile(file), 100, 100, true)
        return Robolectric.buildActivity(PicturePreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Reads the status from the API, blocking, so it reflects what the backend holds rather than
     * what a screen shows.
     */
    private fun signStatus() = ApiClient.createService(ApiService::class.java).getSignStatus().blockingFirst().data!!.signStatus

    @Test
    fun previewUploadsAndSubmitsTheSignature() {
        EventBus.getDefault().register(this)
        assertEquals(0, signStatus())
        val screen = preview(picture())
        waitFor { screen.isFinishing }
        EventBus.getDefault().unregister(this)
        assertEquals("update_electronic_signature", event?.type)
        assertEquals(1, signStatus())
    }

    @Test
    fun failedUploadShowsTheMessageAndStays() {
        // A zero-byte file makes the upload fail; the screen reports it as a toast and stays open.
        val screen = preview(File(home.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) })
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("文件为空", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
