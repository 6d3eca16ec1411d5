/*
 * Runs the code sign-in screen. It shows where the code went, then either sends a code or resumes
 * a running 60-second resend countdown, and logs in as soon as the pin field reports a complete
 * code. After each successful send, the send time and the country code plus number are kept in
 * Preferences. loadData reads them back, so reopening the screen for the same number within a
 * minute does not send again. Login sends the code with the app version and push registration id;
 * success goes to LoginHelper and failure to a toast.
 */
package com.welreno.medical.expert.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.base.MyApplication
import com.welreno.medical.expert.databinding.ActivityLoginSendCodeBinding
import com.welreno.medical.expert.model.LoginResponseBean
import com.welreno.medical.expert.view.PinField
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.AppInfo
import unnamed.CodeHelpDialog
import unnamed.ImageUtils
import unnamed.LifecycleTransformer
import unnamed.LoginHelper
import unnamed.ResultCallback
import unnamed.Preferences
import unnamed.ToastUtil
import unnamed.visible

class LoginSendCodeActivity : BaseActivity() {

    private val binding: ActivityLoginSendCodeBinding by lazy { ActivityLoginSendCodeBinding.inflate(layoutInflater) }

    private lateinit var phoneNumber: String
    private lateinit var countryCode: String
    private var hasPwd = false

    companion object {
        const val hasPwdExtraKey = "has_pwd"
        /**
         * Holds the time in milliseconds of the last successful send. sendCode writes it and
         * loadData reads it.
         */
        const val lastSendCodeTimeKey = "last_send_login_code_time"
        /** The country code and number the last code went to; another number gets its own code. */
        const val lastSendCodePhoneKey = "last_send_login_code_phone"
        fun start(context: Context, phone: String, countryCode: String, hasPwd: Boolean) {
            val intent = Intent(context, LoginSendCodeActivity::class.java).apply {
                putExtra("phone_number", phone)
                putExtra("country_code", countryCode)
                putExtra(hasPwdExtraKey, hasPwd)
            }
            context.startActivity(intent)
        }
    }

    override fun getIntentData(intent: Intent): Boolean {
        // The same literal keys are written by start here and by LoginPwdActivity. Missing values
        // fall back to an empty number and "0086".
        phoneNumber = intent.getStringExtra("phone_number") ?: ""
        countryCode = intent.getStringExtra("country_code") ?: "0086"
        hasPwd = intent.getBooleanExtra(hasPwdExtraKey, false)
        return true
    }

    override fun initView() {
        initTitle("")
        ImageUtils.showKeyboardDelayed(binding.verifyCode, 300L)
        // Only the leading "00" is dropped; for example "0086" becomes "86" and is shown as "+86".
        val dialCode = countryCode.removePrefix("00")
        // Only an 11-character number is grouped. For "12345678901", a space goes in at index 3
        // and then at index 8 of the longer buffer, giving "123 4567 8901". Other lengths are
        // shown unchanged.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
            val phoneStringBuff = StringBuffer(phoneNumber)
            phoneStringBuff.insert(3, " ")
            phoneStringBuff.insert(8, " ")
            binding.tvPhone.text = "已发送至 +$dialCode$phoneStringBuff"
        } else {
            binding.tvPhone.text = "已发送至 +$dialCode$phoneNumber"
        }
        // The password link is made visible only when the caller passed hasPwd true. Tapping it
        // only finishes this screen.
        if (hasPwd)
            binding.tvPwdLogin.visible()
        binding.verifyCode.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            // Each complete code starts a login request directly.
            override fun onTextComplete(code: String): Boolean {
                loginWithCode(code)
                return true
            }
        })
        binding.tvCountdownTime.setOnClickListener(this)
        binding.tvPwdLogin.setOnClickListener(this)
        binding.tvNoGetCode.setOnClickListener(this)
    }

    override fun loadData() {
        // A stored 0, or a last code that went to another number, makes deltaTime huge and a code is
        // sent. If a code was sent 45 s ago, deltaTime is 45 and the countdown resumes from 15.
        val lastSendCodeTime = if (Preferences.store().decodeString(lastSendCodePhoneKey, null) == countryCode + phoneNumber)
            Preferences.store().getLong(lastSendCodeTimeKey, 0L) else 0L
        // A deltaTime of exactly 60 falls to the else branch, where startCountdown(0) completes at
        // once and re-enables resend. A stored time later than now gives a negative deltaTime and
        // a countdown longer than 60.
        val deltaTime = (System.currentTimeMillis() - lastSendCodeTime) / 1000
        if (deltaTime > 60) {
            sendCode()
        } else {
            startCountdown(60 - deltaTime)
        }
    }

    private fun startCountdown(time: Long) {
        // While the countdown runs, the resend text is disabled, so sendCode cannot be tapped
        // again until the completion handler re-enables it.
        binding.tvCountdownTime.isEnabled = false
        binding.tvCountdownTime.setTextColor(ContextCompat.getColor(this, R.color.color_8595a9))
        // interval starts at 0 and take(time) keeps time ticks, so the text counts from time down
        // to 1. For time 15 it shows 15s, 14s, down to 1s, and the completion handler swaps in the
        // resend text right after the 1s tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .take(time)
            .map {
                return@map (time - it).toString()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle())
            .subscribe({
                binding.tvCountdownTime.text = "${it}s"
            }, {

            }, {
                binding.tvCountdownTime.isEnabled = true
                binding.tvCountdownTime.text = "重新发送"
                binding.tvCountdownTime.setTextColor(ContextCompat.getColor(this, R.color.color_007aff))
            })
    }

    private fun sendCode() {
        val loginService = ApiClient.createService(ApiService::class.java)
        loginService.sendLoginCode(phoneNumber, countryCode, ApiClient.yiliaoApiUrl)
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<String?>() {
                override fun onFail(code: Int, msg: String?) {
                    ToastUtil.show(msg)
                }

                override fun onSuccess(result: String?) {
                    // Both keys are written before the countdown starts, so a screen reopened for
                    // this number within 60 seconds resumes instead of sending. A failed send
                    // writes nothing and leaves the resend text as it was.
                    Preferences.store().encode(lastSendCodeTimeKey, System.currentTimeMillis())
                    Preferences.store().encode(lastSendCodePhoneKey, countryCode + phoneNumber)
                    startCountdown(60)
                }
            })
    }

    private fun loginWithCode(code: String) {
        val map = HashMap<String, Any>()
        map["phoneNumber"] = phoneNumber
        map["countryCode"] = countryCode
        map["code"] = code
        // Unlike the password login, this request also carries the app version and the push
        // registration id as channelId.
        map["version"] = AppInfo.getInstance().appVersionName
        map["type"] = 2
        map["gatewayUrl"] = ApiClient.yiliaoApiUrl
        map["channelId"] = JPushInterface.getRegistrationID(
            MyApplication.context
        )
        ApiClient.createService(ApiService::class.java)
            .loginByCode(map)
            .compose(LifecycleTransformer(this, true, ""))
            .subscribe(object : ResultCallback<LoginResponseBean>() {
                // A null result neither navigates nor shows a message.
                override fun onSuccess(result: LoginResponseBean?) {
                    result?.let {
                        LoginHelper.onLoginSuccess(it, this@LoginSendCodeActivity, true)
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    ToastUtil.show(msg)
                }
            })
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            // This tap is possible only while the countdown view is enabled: before any countdown
            // has started, or after one has completed.
            R.id.tv_countdown_time -> sendCode()
            R.id.tv_no_get_code -> {
                ImageUtils.hideKeyboardForView(binding.verifyCode)
                CodeHelpDialog(this) {
                }.show()
            }
            R.id.tv_pwd_login -> this@LoginSendCodeActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mClassType = CLASS_LOGIN
        init(binding)
    }
}
