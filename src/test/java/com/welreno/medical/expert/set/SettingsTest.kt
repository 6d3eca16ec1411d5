/*
 * Drives the settings screens against the local backend after signIn. It covers clearing the
 * cache, the ring and vibrate switches that depend on the system notification permission, the
 * visitor-reminder switch kept on the server, sign-out and the environment picker. Steps that call
 * the server finish on background threads, so those tests wait with idleUntil; local actions are
 * checked right after the click.
 */
package com.welreno.medical.expert.set

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import backend.Backend
import com.welreno.medical.expert.R
import com.welreno.medical.expert.dokit.EnvironmentSwitchActivity
import com.welreno.medical.expert.im.util.IMConfigUtils
import com.welreno.medical.expert.login.LoginPhoneActivity
import com.welreno.medical.expert.main.idleUntil
import com.welreno.medical.expert.main.signIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.Preferences
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun clearCacheEmptiesItAndSaysSo() {
        val screen = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // This file is written before the click and must be gone afterwards, which shows the clean
        // action empties the activity's cache directory.
        val cached = File(screen.cacheDir, "page.html").apply { writeText("x") }
        screen.findViewById<View>(R.id.tv_clean_cache).performClick()
        assertFalse(cached.exists())
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast())
        assertEquals("v1.0.0", screen.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun ringAndVibrateOnlyWithSystemNotifications() {
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // With notifications off, the status label shows its off text and neither toggle accepts
        // taps. Tapping the label must lead to the system's per-app notification settings.
        notifications.setNotificationsEnabled(false)
        val off = Robolectric.buildActivity(MsgNotifySetActivity::class.java).setup().get()
        assertEquals("未开启", off.findViewById<TextView>(R.id.tv_is_open).text.toString())
        assertFalse(off.findViewById<View>(R.id.tb_voice).isClickable || off.findViewById<View>(R.id.tb_shake).isClickable)
        off.findViewById<View>(R.id.tv_is_open).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(off).nextStartedActivity.action)
        notifications.setNotificationsEnabled(true)
        // A new screen is built after enabling, so that it is set up with the permission on. One
        // tap on the voice toggle must then flip ring.
        val on = Robolectric.buildActivity(MsgNotifySetActivity::class.java).setup().get()
        val ring = IMConfigUtils.ring
        on.findViewById<View>(R.id.tb_voice).performClick()
        assertEquals(!ring, IMConfigUtils.ring)
    }

    @Test
    fun visitorRemindersOffStayOff() {
        val screen = Robolectric.buildActivity(MsgNotifySetActivity::class.java).setup().get()
        val remind = screen.findViewById<ToggleButton>(R.id.tb_view_notify)
        // Showing the loaded setting sends it back once; the tap's update goes after it.
        idleUntil { remind.isChecked && Backend.calls("updateSwitchSetting") == 1 }
        // The tap turns reminders off. The update is sent in the background, so the server's value
        // is polled until it reads 0.
        remind.performClick()
        val api = ApiClient.createService(ApiService::class.java)
        idleUntil { api.getSwitchSetting("1001").blockingFirst().data!!.isVisitorRemind == 0 }
        // A fresh screen must show the stored off value, so the choice survives reopening the
        // page.
        val again = Robolectric.buildActivity(MsgNotifySetActivity::class.java).setup().get()
        idleUntil { !again.findViewById<ToggleButton>(R.id.tb_view_notify).isChecked }
    }

    @Test
    fun signOutLandsOnLogin() {
        val screen = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_sign_out).performClick()
        // Sign-out first asks in a dialog. Its OK button must clear the saved session, which is
        // waited for here, and lead to LoginPhoneActivity as the next screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { !UserSession.isLogin() }
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun environmentShowsCurrentAndCancelStoresNothing() {
        // A known current environment is stored first. Tapping btn_prod and then cancelling the
        // dialog must leave it unchanged.
        Preferences.store().encode("current_environment", "test")
        val screen = Robolectric.buildActivity(EnvironmentSwitchActivity::class.java).setup().get()
        assertEquals("当前：测试环境", screen.findViewById<TextView>(R.id.tv_environment).text.toString())
        screen.findViewById<View>(R.id.btn_prod).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals("test", Preferences.current())
        Preferences.store().encode("current_environment", "development")
    }
}
