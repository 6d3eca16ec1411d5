/*
 * Exercises JsBridge, the object X5WebActivity registers as the page's android interface, by
 * passing it the JSON an H5 page sends: a url plus a cmd with action_name and params. send calls
 * sendDataToOC on the test thread and idles the main looper. Each test then checks the effect: the
 * page loaded, finished or switched refresh, or an activity was started and read back with next.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import backend.Backend
import com.welreno.medical.expert.crop.UploadElectronicSignatureDialog
import com.welreno.medical.expert.im.P2PMessageActivity
import com.welreno.medical.expert.im.onlineprescription.DiagnosisActivity
import com.welreno.medical.expert.login.LoginPhoneActivity
import com.welreno.medical.expert.main.MyQRCodeActivity
import com.welreno.medical.expert.model.LoginResponseBean
import com.welreno.medical.expert.web.X5WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    /**
     * The page is built as a property, so each test gets a new page and bridge, since JUnit
     * creates a fresh instance per test method.
     */
    private val page = Robolectric.buildActivity(X5WebActivity::class.java,
        Intent().putExtra("url", "http://localhost:8090/h5/income")).setup().get()
    private val webView = shadowOf(page.binding.webView.view as WebView)

    /** Hands the page's bridge what an H5 page sends. */
    private fun send(action: String, params: String = "{}", url: String = "") {
        bridge().sendDataToOC("""{"url":"$url","cmd":{"action_name":"$action","params":$params}}""")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bridge() = webView.getJavascriptInterface("android") as JsBridge

    private fun next(): Intent = shadowOf(page).nextStartedActivity

    @Test
    fun urlOpensAnotherPage() {
        // An empty action with a url in params loads that url in the same WebView.
        send("", """{"url":"http://localhost:8090/h5/service"}""", "http://localhost:8090/h5/income")
        assertEquals("http://localhost:8090/h5/service", webView.lastLoadedUrl)
    }

    @Test
    fun backClosesThePage() {
        send("back")
        assertTrue(page.isFinishing)
    }

    @Test
    fun downRefreshSwitchesPullToRefresh() {
        send("down_refresh", """{"switch":false}""")
        assertFalse(page.binding.refresh.autoRefresh())
    }

    @Test
    fun modifyRecipelOpensNewOrExistingPrescription() {
        // A recipelId of 0 means a new prescription for the inquiry order, passed as
        // INQUIRY_ORDER_ID. A non-zero recipelId reopens that prescription through RECIPEL_ID.
        send("modify_recipel", """{"recipelId":0,"inquiryOrderId":12}""")
        assertEquals(12L, next().getLongExtra(DiagnosisActivity.INQUIRY_ORDER_ID, 0))
        send("modify_recipel", """{"recipelId":7}""")
        assertEquals(7L, next().getLongExtra(DiagnosisActivity.RECIPEL_ID, 0))
    }

    @Test
    fun goRecipelReopensByVisit() {
        send("goRecipel", """{"visitApplyNo":9}""")
        assertEquals(9L, next().getLongExtra(DiagnosisActivity.VISIT_APPLY_NO, 0))
    }

    @Test
    fun accountCancellationLogsOutToLogin() {
        // This test needs a saved session to lose, so it resets the backend and stores a login
        // directly instead of calling signIn.
        Backend.start().reset()
        UserSession.saveLogin(LoginResponseBean().apply { uid = "d1001"; accessToken = "t1" })
        // A page calls the bridge on the WebView's own thread.
        thread { bridge().sendDataToOC("""{"url":"","cmd":{"action_name":"account_cancellation","params":{}}}""") }.join()
        var intent: Intent? = null
        // The logout finishes asynchronously. Each round checks for a started activity, and only
        // when there is none yet does null.also sleep 50 ms and idle the looper, leaving intent
        // null so the loop goes on, for up to about five seconds.
        for (i in 0 until 100) {
            intent = shadowOf(page).nextStartedActivity ?: null.also { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            if (intent != null) break
        }
        assertEquals(LoginPhoneActivity::class.java.name, intent!!.component!!.className)
        assertFalse(UserSession.isLogin())
    }

    @Test
    fun toDoctorQRCodeOpensTheCard() {
        send("toDoctorQRCode")
        assertEquals(MyQRCodeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun toExpertServiceCallOpensServiceChat() {
        // The page passes no params here, so the chat account the intent carries comes from the
        // app itself.
        send("toExpertServiceCall")
        val intent = next()
        assertEquals(P2PMessageActivity::class.java.name, intent.component!!.className)
        assertEquals("17", intent.getStringExtra("account"))
    }

    @Test
    fun chatOpensThePatientChat() {
        send("chat", """{"toUid":"p2001","patientId":"3","userName":"张三","utype":"1"}""")
        val intent = next()
        assertEquals("p2001", intent.getStringExtra("account"))
        assertEquals("3", intent.getStringExtra("patientId"))
    }

    @Test
    fun selectImgShowsSignatureDialog() {
        // select_img must show UploadElectronicSignatureDialog. Its album option must then start
        // PictureSelectorActivity from the picture selector library.
        send("select_img")
        val dialog = page.supportFragmentManager.fragments.first { it is UploadElectronicSignatureDialog }
        dialog.requireView().findViewById<android.view.View>(com.welreno.medical.expert.R.id.tv_album).performClick()
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", next().component!!.className)
    }

    @Test
    fun toWXAppletWithoutWeChatDoesNothing() {
        // The mini-program jump must do nothing here: no activity starts and the page does not
        // finish.
        send("toWXApplet", """{"url":"pages/index"}""")
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(page.isFinishing)
    }
}
