/*
 * Runs the password sign-in screen. A phone number and country code arrive as intent extras. The
 * typed password enables the login button once it has six or more characters, and a tap sends the
 * encrypted password with those values to the login endpoint. A successful, non-null response goes
 * to LoginHelper, and a failure shows the server message as a toast. The screen can also switch
 * the password between masked and plain text, or hand off to the code sign-in screen with the same
 * number.
 */
package com.welreno.medical.expert.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityLoginPwdBinding
import com.welreno.medical.expert.model.LoginResponseBean
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.ImageUtils
import unnamed.LifecycleTransformer
import unnamed.LoginHelper
import unnamed.PasswordUtil
import unnamed.ResultCallback
import unnamed.ToastUtil

class LoginPwdActivity : BaseActivity() {

    private val binding: ActivityLoginPwdBinding by lazy { ActivityLoginPwdBinding.inflate(layoutInflater) }
    private lateinit var phoneNumber: String
    private lateinit var countryCode: String

    private var passwordVisible = false

    companion object {
        /**
         * LoginSendCodeActivity reads and writes the number and country code with these same
         * literal strings, so the keys must stay in step across both screens.
         */
        const val phoneNumberExtraKey = "phone_number"
        const val countryCodeExtraKey = "country_code"

        fun start(context: Context, phone: String, countryCode: String) {
            val intent = Intent(context, LoginPwdActivity::class.java).apply {
                putExtra(phoneNumberExtraKey, phone)
                putExtra(countryCodeExtraKey, countryCode)
            }
            context.startActivity(intent)
        }
    }

    override fun getIntentData(intent: Intent): Boolean {
        // A missing phone number becomes an empty string and a missing country code becomes
        // "0086", so both lateinit fields get a value whenever this runs.
        phoneNumber = intent.getStringExtra(phoneNumberExtraKey) ?: ""
        countryCode = intent.getStringExtra(countryCodeExtraKey) ?: "0086"
        return true
    }

    override fun initView() {
        initTitle("")
        ImageUtils.showKeyboardDelayed(binding.etInputPassword, 300)
        binding.etInputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button state follows only the text length. Five characters leave it disabled
            // with the unable background, a sixth enables it, and deleting back below six disables
            // it again.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length >= 6) {
                    binding.tvLogin.isEnabled = true
                    binding.tvLogin.background =
                        ContextCompat.getDrawable(
                            this@LoginPwdActivity,
                            R.mipmap.bg_login_btn_able
                        )
                } else {
                    binding.tvLogin.isEnabled = false
                    binding.tvLogin.background =
                        ContextCompat.getDrawable(
                            this@LoginPwdActivity,
                            R.mipmap.bg_login_btn_unable
                        )
                }
            }
        })
        // Clicks from these views arrive in onClickSafe, which dispatches on the view id.
        binding.ivPwdVisibility.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvMsmLogin.setOnClickListener(this)
        binding.tvForget.setOnClickListener(this)
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.iv_pwd_visibility -> togglePasswordVisibility()
            R.id.tv_login -> login()
            R.id.tv_msm_login -> {
                // Passes true for hasPwd so the code screen shows its password-login link. It then
                // finishes this screen, so closing the code screen does not return here.
                LoginSendCodeActivity.start(this, phoneNumber, countryCode, true)
                this.finish()
            }
        }
    }

    private fun login() {
        val password = binding.etInputPassword.text.toString()
        // An empty field stops here with a toast and sends no request.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码")
            return
        }
        val map = HashMap<String, Any>()
        // Only the output of PasswordUtil.encrypt goes into the request map. The plain text is
        // never put in the map.
        map["password"] = PasswordUtil.encrypt(password)
        map["countryCode"] = countryCode
        map["phoneNumber"] = phoneNumber
        // Both sign-in screens send type 2 and the same gatewayUrl.
        map["type"] = 2
        map["gatewayUrl"] = ApiClient.yiliaoApiUrl
        ApiClient.createService(ApiService::class.java)
            .loginByPassword(map)
            .compose(LifecycleTransformer(this, true, "正在登录"))
            .subscribe(object : ResultCallback<LoginResponseBean>() {
                // A null result ends silently, with no toast and no navigation.
                override fun onSuccess(result: LoginResponseBean?) {
                    result?.let {
                        LoginHelper.onLoginSuccess(it, this@LoginPwdActivity, true)
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    ToastUtil.show(msg)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }


    /**
     * 切换密码可见性
     */
    private fun togglePasswordVisibility() {
        // passwordVisible starts false, so the first tap switches the field to plain text and the
        // visible icon. The flag is flipped only after the views have changed.
        if (!passwordVisible) {
            binding.ivPwdVisibility.setImageResource(R.mipmap.ic_login_pwd_visibility)
            binding.etInputPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.etInputPassword.hint = "当前密码可见"
        } else {
            binding.ivPwdVisibility.setImageResource(R.mipmap.ic_login_pwd_invisibility)
            binding.etInputPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.etInputPassword.hint = "当前密码不可见"
        }
        passwordVisible = !passwordVisible
        // After the transformation change, a non-empty password gets its cursor put back at the
        // end of the text. An empty field is left as is.
        if (TextUtils.isEmpty(binding.etInputPassword.text.toString()))
            return
        binding.etInputPassword.setSelection(binding.etInputPassword.text.toString().length)
    }
}
