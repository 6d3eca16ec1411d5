/*
 * Checks X5WebActivity by reading, through its shadow, the system WebView that the X5 view wraps
 * under Robolectric. open goes through X5WebActivity.start from a plain activity, so the page is
 * built from the very Intent that start creates. The tests then read the last loaded URL, the
 * registered JavaScript interface and the reload count.
 */
package com.welreno.medical.expert.web

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class X5WebActivityTest {

    /** The system WebView the X5 WebView runs on where no X5 core is installed. */
    private fun systemWebView(activity: X5WebActivity): ShadowWebView =
        shadowOf(activity.binding.webView.view as WebView)

    private fun open(url: String): X5WebActivity {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        X5WebActivity.start(home, url)
        val intent: Intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(X5WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun startLoadsThePageWithTheBridge() {
        val activity = open("http://localhost:8090/h5/income?hideNavBar=1")
        assertEquals("http://localhost:8090/h5/income?hideNavBar=1", systemWebView(activity).lastLoadedUrl)
        assertTrue(systemWebView(activity).getJavascriptInterface("android") is unnamed.JsBridge)
    }

    @Test
    fun openUrlLoadsAnotherPage() {
        val activity = open("http://localhost:8090/h5/income")
        X5WebActivity.openUrl(activity, "http://localhost:8090/h5/service")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://localhost:8090/h5/service", systemWebView(activity).lastLoadedUrl)
    }

    @Test
    fun pullDownRefreshSwitchReloads() {
        val activity = open("http://localhost:8090/h5/income")
        // Switched off, autoRefresh must report false. Switched back on, autoRefresh must start a
        // refresh, and moving the looper two seconds on runs the delayed work, which must reload
        // the page exactly once.
        activity.isPullDownRefresh = false
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.binding.refresh.autoRefresh())
        activity.isPullDownRefresh = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.refresh.autoRefresh())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(1, systemWebView(activity).reloadInvocations)
    }

    @Test
    fun privacyScreenOpensTheAgreementPage() {
        // The privacy link on SecretActivity starts WebActivity. The page is built from that
        // Intent, and its WebView must load the agreement URL.
        val secret = Robolectric.buildActivity(com.welreno.medical.expert.launcher.SecretActivity::class.java).setup().get()
        secret.findViewById<android.view.View>(com.welreno.medical.expert.R.id.tv_privacy_protocol).performClick()
        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(secret).nextStartedActivity).setup().get()
        assertEquals("https://h2.portal.example/help/401?", shadowOf(page.findViewById<WebView>(com.welreno.medical.expert.R.id.web_view)).lastLoadedUrl)
    }
}
