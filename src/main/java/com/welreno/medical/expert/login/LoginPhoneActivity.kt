/*
 * Collects a phone number and country code, then routes the user to password login, code login or
 * a one-key login. The Next button runs validatePhone and then checkPhone, whose server answer
 * sets loginType; navigateNext reads loginType to pick the password or code screen. Separately,
 * loadData registers a one-key token listener. On code 600000 it sends the token to the server and
 * falls back to navigateNext if that fails. On code 600024 it sets needsSmsFallback, so checkPhone
 * starts verification and navigation waits for onVerifyResult.
 */
package com.welreno.medical.expert.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.base.MyApplication
import com.welreno.medical.expert.databinding.ActivityPhoneLoginBinding
import com.welreno.medical.expert.model.CheckPhoneResponseBean
import com.welreno.medical.expert.model.LoginResponseBean
import com.welreno.medical.expert.web.X5WebActivity
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.AppInfo
import unnamed.ImageUtils
import unnamed.LifecycleTransformer
import unnamed.LoginHelper
import unnamed.OneKeyLoginManager
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ViewVisibility

/**
 * 登录输入手机号码的页面。
 */
class LoginPhoneActivity: BaseActivity() {
    private val binding by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    /**
     * Kept with the 00 prefix as the picker returns it; the label strips that prefix, and 0086 is
     * the value validatePhone treats as the mainland rule.
     */
    private var countryCode: String = "0086"
    /**
     * Toggled by the protocol icon; Next refuses to proceed while this is false.
     */
    private var protocolChecked = false

    // 1：走密码登录，其他：走验证码登录
    private var loginType = 1

    // 收到 600024 后为 true，此时下一步走一键登录校验
    private var needsSmsFallback = false

    // 选择国家结果回调
    private val countryPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as the picker closing through back without setting one, leaves
        // the code and label unchanged. Example: 0086 is shown as +86, while a missing extra
        // yields an empty code and a bare + label.
        if (it.resultCode == Activity.RESULT_OK) {
            countryCode = it.data?.getStringExtra(CountryListActivity.COUNTRY_CODE) ?: ""
            binding.tvCountryCode.text = "+${countryCode.removePrefix("00")}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mClassType = CLASS_LOGIN
        init(binding)
    }

    /**
     * Returns true only when the number may be sent to checkPhone. Empty input shows a toast. For
     * any code other than 0086, any non-empty text passes. For 0086 the number must have 11
     * characters, start with 1 and match the pattern; otherwise the underline turns red, a toast
     * appears and the field shakes.
     */
    private fun validatePhone(phoneValue: String): Boolean {
        if (phoneValue.isEmpty()) {
            ToastUtil.show("请输入手机号")
            return false
        }

        if (!TextUtils.equals("0086", countryCode)) {
            return phoneValue.isNotEmpty()
        }

        if (phoneValue.length == 11
            && phoneValue.startsWith("1")
            && matchesPhonePattern(phoneValue)) {
            binding.viewLin.setBackgroundColor(Color.parseColor("#ededed"))
            return true
        } else {
            binding.viewLin.setBackgroundColor(Color.parseColor("#FF7766"))
            ToastUtil.show("手机号码格式错误")
            val shakeAnim = AnimationUtils.loadAnimation(this, R.anim.phone_check_input)
            binding.etPhoneNumber.startAnimation(shakeAnim)
        }

        return  false
    }

    /**
     * The hasPwd reply is stored as loginType because navigateNext reads that field later,
     * possibly from the one-key callbacks. A failure only shows the server message and leaves
     * loginType untouched.
     */
    private fun checkPhone(phoneValue: String, countryCode: String) {
        ApiClient.createService(ApiService::class.java)
            .checkPhoneNumber(phoneValue, countryCode, ApiClient.yiliaoApiUrl)
            .compose(LifecycleTransformer(this, isLoading = true, ""))
            .subscribe(object : ResultCallback<CheckPhoneResponseBean>() {
                override fun onSuccess(data: CheckPhoneResponseBean?) {
                    data?.run {
                        ImageUtils.hideKeyboardForView(binding.etPhoneNumber)
                        // On the fallback path the result arrives in onVerifyResult, whose
                        // navigateNext follows hasPwd as the other path does.
                        if (needsSmsFallback) {
                            loginType = hasPwd
                            OneKeyLoginManager.startVerify()
                        } else {
                            loginType = hasPwd
                            navigateNext()
                        }
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }

            })
    }

    // 正则校验手机号
    private fun matchesPhonePattern(phone: String): Boolean {
        // matches() requires the whole string to fit. Example: in 13800138000, 1+ takes the 1, the
        // class takes the 3 and nine digits follow, 11 characters in all.
        return Regex("^1+[23456789]+\\d{9}").matches(phone)
    }

    override fun initView() {
        initTitle("")
        // A saved number prefills the field and the Next button state is computed right away,
        // because the text listener below is attached only afterwards.
        val cachedPhone = UserSession.getSavedPhone()
        if (!TextUtils.isEmpty(cachedPhone)) {
            binding.etPhoneNumber.setPhoneText(cachedPhone)
            ViewVisibility.visible(binding.ivDel)
            updateNextButton()
        }
        binding.etPhoneNumber.setListener {
            if (TextUtils.isEmpty(it)){
                ViewVisibility.gone(binding.ivDel)
            }else {
                ViewVisibility.visible(binding.ivDel)
            }
            updateNextButton()
        }

        binding.ivDel.setOnClickListener(this)

        binding.tvNext.setOnClickListener(this)
        binding.ivSelectProtocol.setOnClickListener(this)
        binding.tvCountryCode.setOnClickListener(this)
        binding.tvDoctorCooperationProtocol.setOnClickListener(this)
        binding.tvPrivacyProtocol.setOnClickListener(this)
        binding.tvSetting.setOnClickListener(this)
    }

    override fun loadData() {
        setupOneKeyLogin()
    }

    /**
     * The token listener ignores codes other than 600024 and 600000.
     */
    private fun setupOneKeyLogin(){
        OneKeyLoginManager.checkEnv(PhoneNumberAuthHelper.SERVICE_TYPE_AUTH)
        OneKeyLoginManager.setVerifyTokenListener(object: OneKeyLoginManager.VerifyTokenListener {
            override fun onTokenSuccess(resultJson: String) {
                val result = TokenRet.fromJson(resultJson)
                when (result.code) {
                    "600024" -> {
                        needsSmsFallback = true
                    }

                    "600000" -> {
                        // Request body for the one-key login: the token from the result, the push
                        // registration ID, fixed device and direct-type values, the app version
                        // and the typed number with spaces removed.
                        val params: MutableMap<String, Any> = HashMap()
                        params["accessCode"] = result.token
                        params["channelId"] = JPushInterface.getRegistrationID(MyApplication.context)
                        params["deviceType"] = 2
                        params["directType"] = 1
                        params["version"] = AppInfo.getInstance().appVersionName
                        val phone = binding.etPhoneNumber.text.toString().replace(" ", "")
                        params["phoneNumber"] = phone

                        ApiClient.createService(ApiService::class.java)
                            .loginByOneKey(params)
                            .compose(LifecycleTransformer(this@LoginPhoneActivity))
                            .subscribe(object : ResultCallback<LoginResponseBean?>() {
                                override fun onSuccess(data: LoginResponseBean?) {
                                    data?.let {
                                        LoginHelper.onLoginSuccess(it, this@LoginPhoneActivity, fromVerificationCode = true)
                                    }
                                }

                                // On failure the user continues through the normal login; if
                                // checkPhone has not run yet, loginType still holds its initial 1,
                                // so the password screen opens.
                                override fun onFail(code: Int, errorMsg: String?) {
                                    navigateNext()
                                }

                            })

                        // The auth listener is cleared and listenerAttached is reset right after
                        // the request is sent, before its result is known.
                        OneKeyLoginManager.authHelper?.setAuthListener(null)
                        OneKeyLoginManager.listenerAttached = false
                    }
                }
            }

            override fun onVerifyResult(result: TokenRet) {
                // Verification results are ignored unless 600024 set the fallback flag; the
                // contents of the result are never read.
                if (needsSmsFallback) {
                    navigateNext()
                }
            }
        })
    }

    /**
     * Both screens receive the typed text via getTextContent and the current countryCode; the
     * code-login screen also gets false.
     */
    private fun navigateNext() {
        if (loginType == 1) {
            LoginPwdActivity.start(this, binding.etPhoneNumber.getTextContent(), countryCode)
        } else {
            LoginSendCodeActivity.start(
                this,
                binding.etPhoneNumber.getTextContent(),
                countryCode,
                false
            )
        }
    }

    /**
     * The mainland check reads the label text, not countryCode. It needs 13 characters of raw
     * field text, which may include spaces (the one-key path strips them), so it counts characters
     * rather than digits. For other labels, any non-empty text enables Next. The enabled flag and
     * the background drawable change together.
     */
    private fun updateNextButton() {
        if (binding.tvCountryCode.text == "+86") {
            if (binding.etPhoneNumber.text.toString().length == 13) {
                binding.tvNext.isEnabled = true
                binding.tvNext.background = ContextCompat.getDrawable(this, R.mipmap.bg_login_btn_able)
            } else {
                binding.tvNext.isEnabled = false
                binding.tvNext.background = ContextCompat.getDrawable(this, R.mipmap.bg_login_btn_unable)
            }
        } else {
            if (binding.etPhoneNumber.text.toString().isNotEmpty()) {
                binding.tvNext.isEnabled = true
                binding.tvNext.background = ContextCompat.getDrawable(this, R.mipmap.bg_login_btn_able)
            } else {
                binding.tvNext.isEnabled = false
                binding.tvNext.background = ContextCompat.getDrawable(this, R.mipmap.bg_login_btn_unable)
            }
        }
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.iv_del -> binding.etPhoneNumber.setText("")

            // Order matters: protocol consent comes first, then local validation, and only then
            // the server check that decides the next screen.
            R.id.tv_next -> {
                if (!protocolChecked){
                    ToastUtil.show("请您先同意示例医生合作协议、隐私协议，才能登录使用")
                    return
                }
                val phoneValue = binding.etPhoneNumber.getTextContent()
                if (validatePhone(phoneValue)) {
                    checkPhone(phoneValue, countryCode)
                }
            }

            R.id.tv_country_code -> {
                val selectCountryIntent = Intent(this, CountryListActivity::class.java)
                // The literal key equals CountryListActivity.COUNTRY_CODE, so the list receives
                // the currently selected code.
                selectCountryIntent.putExtra("country_code", countryCode)
                countryPicker.launch(selectCountryIntent)
            }

            R.id.iv_select_protocol -> {
                protocolChecked = !protocolChecked
                if (protocolChecked) {
                    binding.ivSelectProtocol.setImageResource(R.mipmap.ic_login_protocol_selected)
                } else {
                    binding.ivSelectProtocol.setImageResource(R.mipmap.ic_login_protocol_unselected)
                }
            }

            R.id.tv_doctor_cooperation_protocol -> {
                X5WebActivity.start(this, "https://h2.medical.example/help/400?")
            }

            R.id.tv_privacy_protocol -> {
                X5WebActivity.start(this, "https://h2.medical.example/help/401?")
            }

            R.id.tv_setting-> {
                LoginSettingActivity.start(this)
            }
        }
    }

    companion object {
        /**
         * Starts the page with no extras, so the country code begins as 0086.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }
}
