package com.welreno.medical.expert.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.Backend
import com.welreno.medical.expert.R
import com.welreno.medical.expert.launcher.next
import com.welreno.medical.expert.main.MainActivity
import com.welreno.medical.expert.main.idleUntil
import com.welreno.medical.expert.view.PhoneEditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val phone by lazy { Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        Backend.start().reset()
    }

    private fun enter(number: String) {
        phone.findViewById<View>(R.id.iv_select_protocol).performClick()
        phone.findViewById<PhoneEditText>(R.id.et_phone_number).setText(number)
        phone.findViewById<View>(R.id.tv_next).performClick()
    }

    private fun reachesMain(from: android.app.Activity) {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
        assertTrue(UserSession.isLogin())
    }

    @Test
    fun wrongPhoneShakesAndStays() {
        phone.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("请您先同意示例医生合作协议、隐私协议，才能登录使用", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        enter("10012345678")
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast())
        assertNotNull(phone.findViewById<View>(R.id.et_phone_number).animation)
        assertNull(shadowOf(phone).nextStartedActivity)
    }

    @Test
    fun phoneWithPasswordLogsInByPassword() {
        enter("13800138000")
        assertEquals("138 0013 8000", phone.findViewById<PhoneEditText>(R.id.et_phone_number).text.toString())
        idleUntil { shadowOf(phone).peekNextStartedActivity() != null }
        val pwd = next(phone, LoginPwdActivity::class.java)
        val input = pwd.findViewById<EditText>(R.id.et_input_password)
        input.setText("wrong-password")
        pwd.findViewById<View>(R.id.tv_login).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.setText("doctor123")
        pwd.findViewById<View>(R.id.tv_login).performClick()
        reachesMain(pwd)
    }

    @Test
    fun phoneWithoutPasswordLogsInBySmsCode() {
        enter("13900139000")
        idleUntil { shadowOf(phone).peekNextStartedActivity() != null }
        val intent = shadowOf(phone).peekNextStartedActivity()
        val sms = next(phone, LoginSendCodeActivity::class.java)
        idleUntil { Backend.lastCode("13900139000") != null }
        val code = Backend.lastCode("13900139000")
        // Reopened within 60 s: no second code, the countdown goes on.
        Robolectric.buildActivity(LoginSendCodeActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(code, Backend.lastCode("13900139000"))
        sms.findViewById<EditText>(R.id.verify_code).setText(code)
        reachesMain(sms)
        assertEquals("13900139000", UserSession.getSavedPhone())
    }
}
