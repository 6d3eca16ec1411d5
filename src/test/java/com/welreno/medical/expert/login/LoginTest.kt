/*
 * Tests the phone login flow. It covers the agreement checkbox, number validation, whether the
 * Backend sends a number to the password screen or the SMS-code screen, not sending the code twice
 * within a minute, the fallback after one-key login, the country-code list and the personalization
 * switch. Screens are opened with the shared next, and the tests wait with idleUntil because
 * answers come from the Backend asynchronously. A successful login is checked through reachesMain,
 * which also reads the doctor name shown on the home tab.
 */
package com.welreno.medical.expert.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.welreno.medical.expert.R
import com.welreno.medical.expert.launcher.next
import com.welreno.medical.expert.main.MainActivity
import com.welreno.medical.expert.main.idleUntil
import com.welreno.medical.expert.main.row
import com.welreno.medical.expert.set.PersonalizeSettingActivity
import unnamed.Preferences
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import com.mobile.auth.gatewayauth.TokenResultListener
import unnamed.CodeHelpDialog
import unnamed.OneKeyLoginManager
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Lazy, so the login screen is built only after setUp has reset the Backend.
     */
    private val phone by lazy { Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        Backend.start().reset()
    }

    /**
     * Ticks the agreement first. Tapping next without it only shows the agreement toast.
     */
    private fun enter(number: String) {
        phone.findViewById<View>(R.id.iv_select_protocol).performClick()
        phone.findViewById<PhoneEditText>(R.id.et_phone_number).setText(number)
        phone.findViewById<View>(R.id.tv_next).performClick()
    }

    private fun reachesMain(from: android.app.Activity, doctor: String) {
        // Waits until the login screen has started something. The shared next then asserts it is
        // the main screen.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val main = next(from, MainActivity::class.java)
        assertTrue(UserSession.isLogin() && from.isFinishing)
        val home = main.supportFragmentManager.findFragmentByTag("home")!!.requireView()
        assertEquals(doctor, home.findViewById<TextView>(R.id.tv_doctor_name).text.toString())
    }

    @Test
    fun wrongPhoneShakesAndStays() {
        phone.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("请您先同意示例医生合作协议、隐私协议，才能登录使用", ShadowToast.getTextOfLatestToast())
        // Moves the clock one second so that enter's click is not dropped as a repeat tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        enter("10012345678")
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast())
        // A badly formed number leaves an animation on the field and starts no screen.
        assertNotNull(phone.findViewById<View>(R.id.et_phone_number).animation)
        assertNull(shadowOf(phone).nextStartedActivity)
    }

    @Test
    fun phoneWithPasswordLogsInByPassword() {
        enter("13800138000")
        // The field shows the number in groups of 3, 4 and 4 digits.
        assertEquals("138 0013 8000", phone.findViewById<PhoneEditText>(R.id.et_phone_number).text.toString())
        idleUntil { shadowOf(phone).peekNextStartedActivity() != null }
        val pwd = next(phone, LoginPwdActivity::class.java)
        val input = pwd.findViewById<EditText>(R.id.et_input_password)
        input.setText("wrong-password")
        pwd.findViewById<View>(R.id.tv_login).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // The wrong-password toast must appear first. The clock then moves a second so the second
        // login tap is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.setText("doctor123")
        pwd.findViewById<View>(R.id.tv_login).performClick()
        reachesMain(pwd, "李明")
    }

    @Test
    fun phoneWithoutPasswordLogsInBySmsCode() {
        enter("13900139000")
        idleUntil { shadowOf(phone).peekNextStartedActivity() != null }
        // Kept before next consumes it, so the code screen can be reopened later with the same
        // extras.
        val intent = shadowOf(phone).peekNextStartedActivity()
        val sms = next(phone, LoginSendCodeActivity::class.java)
        assertEquals(View.GONE, sms.findViewById<View>(R.id.tv_pwd_login).visibility)
        // A stored send time above 0 shows that the first code has gone out. Its value is then
        // read from the Backend.
        idleUntil { Preferences.store().getLong(LoginSendCodeActivity.lastSendCodeTimeKey, 0) > 0 }
        val code = Backend.lastCode("13900139000")
        // Reopened within 60 s: no second code, the countdown goes on.
        Robolectric.buildActivity(LoginSendCodeActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The same code is still current, so reopening the screen sent nothing new.
        assertEquals(code, Backend.lastCode("13900139000"))
        // Another number within those 60 s gets its own code.
        Robolectric.buildActivity(LoginSendCodeActivity::class.java, Intent(intent).putExtra("phone_number", "13800138000")).setup()
        idleUntil { Backend.lastCode("13800138000") != null }
        sms.findViewById<View>(R.id.tv_no_get_code).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is CodeHelpDialog && ShadowDialog.getLatestDialog().isShowing)
        // Typing the code is enough to log in, without tapping a button. The saved phone is then
        // the number that received the code.
        sms.findViewById<EditText>(R.id.verify_code).setText(code)
        reachesMain(sms, "王芳")
        assertEquals("13900139000", UserSession.getSavedPhone())
    }

    @Test
    fun phoneWithoutPasswordGetsACodeAfterTheOneKeyFallback() {
        // The carrier SDK answers the login screen's environment check with "600024".
        val carrier = OneKeyLoginManager::class.java.getDeclaredField("tokenResultListener").apply { isAccessible = true }
        // Also consumes anything the login screen started on opening. It asserts that nothing was
        // started before the answer below.
        assertNull(shadowOf(phone).nextStartedActivity)
        (carrier.get(OneKeyLoginManager) as TokenResultListener).onTokenSuccess("""{"code":"600024"}""")
        enter("13900139000")
        idleUntil { shadowOf(phone).peekNextStartedActivity() != null }
        assertEquals(LoginSendCodeActivity::class.java.name, shadowOf(phone).nextStartedActivity.component!!.className)
    }

    @Test
    fun countryCodeComesFromTheList() {
        phone.findViewById<View>(R.id.tv_country_code).performClick()
        // Peeks so the request intent is still available for receiveResult after next consumes it.
        val request = shadowOf(phone).peekNextStartedActivityForResult().intent
        val list = next(phone, CountryListActivity::class.java).findViewById<RecyclerView>(R.id.rv_country)
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        // Row 1 of the country list carries the +852 code asserted below.
        list.row(1).performClick()
        // The list screen's own result is handed back unparceled.
        shadowOf(phone).receiveResult(request, shadowOf(list.context as android.app.Activity).resultCode, shadowOf(list.context as android.app.Activity).resultIntent)
        assertEquals("+852", phone.findViewById<TextView>(R.id.tv_country_code).text.toString())
    }

    @Test
    fun personalizationIsKept() {
        val setting = Robolectric.buildActivity(LoginSettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.cl_recommend_settings).performClick()
        next(setting, PersonalizeSettingActivity::class.java).findViewById<View>(R.id.tb_open).performClick()
        // The read uses true as its default, so reading false proves the switch wrote the value.
        assertEquals(false, Preferences.store().getBoolean(PersonalizeSettingActivity.PERSONALIZE_KEY, true))
    }
}
