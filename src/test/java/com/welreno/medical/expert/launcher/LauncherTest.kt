/*
 * Tests what the launcher does on first and later starts: whether it shows the consent screen,
 * what agreeing or disagreeing leads to, and whether a signed-in user goes to the main screen with
 * the IM session logged in. The top-level next is shared with LoginTest. Unlike Screens.next, it
 * neither parcels the intent nor remembers it. answer plays the consent screen's result back to
 * the launcher by hand, because Robolectric does not deliver activity results between screens.
 */
package com.welreno.medical.expert.launcher

import android.app.Activity
import android.view.View
import backend.Backend
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.MyApplication
import com.welreno.medical.expert.im.util.ImObserversHelper
import com.welreno.medical.expert.login.LoginPhoneActivity
import com.welreno.medical.expert.main.MainActivity
import com.welreno.medical.expert.main.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Preferences
import unnamed.UserSession

/** The next screen [from] started: checks its class and builds it. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    // Consumes the started intent. A missing component gives a null class name, so the assertion
    // fails instead of throwing.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /** The consent screen's answer [button] goes back to the launcher, as the framework does. */
    private fun answer(button: Int): LauncherActivity {
        val launcher = launch()
        // Peeks first because next below consumes the intent, and receiveResult needs that same
        // intent to match the pending request.
        val intent = shadowOf(launcher).peekNextStartedActivityForResult().intent
        val secret = next(launcher, SecretActivity::class.java)
        secret.findViewById<View>(button).performClick()
        // The consent screen must finish itself once either answer is tapped.
        assertTrue(secret.isFinishing)
        // The result carries only a code. Agreeing or disagreeing is read from that code alone.
        shadowOf(launcher).receiveResult(intent, shadowOf(secret).resultCode, null)
        return launcher
    }

    @Test
    fun firstLaunchShowsConsent() {
        assertEquals(SecretActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeCloses() {
        val launcher = answer(R.id.tv_disagree)
        assertTrue(launcher.isFinishing)
        // After a refusal the agreement flag stays at its default of false, and the launcher
        // finishes.
        assertEquals(false, Preferences.store().decodeBool("privacy_is_agree", false))
    }

    @Test
    fun agreeGoesToPhoneLogin() {
        // The Backend is reset first, so the phone login screen reached on agreeing starts from a
        // known state.
        Backend.start().reset()
        val launcher = answer(R.id.btn_agree)
        next(launcher, LoginPhoneActivity::class.java)
        assertTrue(Preferences.store().decodeBool("privacy_is_agree", false))
    }

    @Test
    fun laterLaunchOfALoggedInUserGoesToMain() {
        signIn()
        // With the agreement already stored and a user signed in, the launcher skips consent and
        // login.
        Preferences.store().encode("privacy_is_agree", true)
        val launcher = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun laterLaunchOfALoggedInUserLogsTheImIn() {
        signIn()
        Preferences.store().encode("privacy_is_agree", true)
        // Logs the IM session out, then runs the application's startup again. The test then checks
        // that startup logged it back in.
        NIMClient.getService(AuthService::class.java).logout()
        MyApplication.getInstance().onCreate()
        ImObserversHelper.getInstance().registerObserver(false)
        val sent = MessageBuilder.createTextMessage("launch-test", SessionTypeEnum.P2P, "好")
        NIMClient.getService(MsgService::class.java).sendMessage(sent, false)
        NIMClient.getService(MsgService::class.java).clearChattingHistory("launch-test", SessionTypeEnum.P2P)
        // The message's sender account must equal the signed-in user's uid. That shows the IM
        // login done at startup used this user.
        assertEquals(UserSession.getUid(), sent.fromAccount)
    }
}
