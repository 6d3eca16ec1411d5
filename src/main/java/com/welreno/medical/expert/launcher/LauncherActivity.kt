/*
 * Routes app start-up. On the first run it shows SecretActivity for privacy consent. Once consent
 * is stored, it fetches the API base URL, then opens MainActivity for a logged-in user or starts
 * one-key login. Consent is kept in Preferences under privacy_is_agree, and only the consent path
 * through onPrivacyAgreed initializes the third-party SDKs and the IM client here. The nested
 * callbacks write the profile and base-URL responses into UserSession and ApiClient.
 */
package com.welreno.medical.expert.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.base.MyApplication
import com.welreno.medical.expert.databinding.ActivityLauncherBinding
import com.welreno.medical.expert.im.NimInitConfig
import com.welreno.medical.expert.main.MainActivity
import com.welreno.medical.expert.model.BaseUrlBean
import com.welreno.medical.expert.model.GatewayRequestDTO
import com.welreno.medical.expert.model.UserInfoBean
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.OneKeyLoginManager
import unnamed.ResultCallback
import unnamed.Preferences
import unnamed.UserSession

class LauncherActivity : BaseActivity(){
    /**
     * Request code that ties the SecretActivity result back to onActivityResult.
     */
    private val secretRequestCode = 1121


    private val bindingDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLauncherBinding.inflate(layoutInflater)
    }

    /**
     * Declared as nested, not inner, classes, so the callbacks hold no reference to the activity.
     * The activity may already be finished when a response arrives.
     */
    private class UserInfoCallback : ResultCallback<UserInfoBean>() {

        override fun onSuccess(response: UserInfoBean?) {
            //储存用户信息信息
            response?.let {
                UserSession.saveUserInfo(it)
            }
        }

        override fun onFail(code: Int, errorMsg: String?) {

        }
    }

    private class BaseUrlCallback : ResultCallback<BaseUrlBean>() {
        override fun onSuccess(response: BaseUrlBean?) {
            response?.let {
                // Only the first entry of the returned list is used, for both the URL and the
                // gateway flag.
                ApiClient.setYiliaoApiUrl(it.baseUrlGatewayDTOList[0].baseUrl)
                ApiClient.setGatewayEnabled(it.baseUrlGatewayDTOList[0].goGateway)
            }
        }

        override fun onFail(code: Int, errorMsg: String?) {

        }

    }

    private fun fetchUserInfo(){
        ApiClient.createService(ApiService::class.java).getUserInfo()
            .compose(LifecycleTransformer(this))
            .subscribe(UserInfoCallback())
    }

    private fun fetchBaseUrls(){
        // The request body asks for a single gateway entry keyed by the name login.
        val map = HashMap<String,Any>()
        val list = arrayListOf<GatewayRequestDTO>()
        list.add(GatewayRequestDTO("login"))
        map["gatewayRequestDTOList"] = list
        ApiClient.createService(ApiService::class.java).getBaseUrls(map)
            .compose(LifecycleTransformer(this))
            .subscribe(BaseUrlCallback())
    }

    private fun getBinding() : ActivityLauncherBinding = bindingDelegate

    private fun onPrivacyAgreed() {
        MyApplication.getInstance().initThirdPartySdks()
        NimInitConfig.init(this, true)

        // The flag is stored after SDK init, so later launches take the already-agreed branch of
        // initView.
        Preferences.store().encode("privacy_is_agree", true)

        if (UserSession.isLogin()) {
            fetchUserInfo()
            MainActivity.launcher.start(this)
            finish()
        } else {
            OneKeyLoginManager.startLogin(this)
        }
    }

    override fun initView() {
        val isPrivacyAgreed = Preferences.store().decodeBool("privacy_is_agree", false)
        if (isPrivacyAgreed) {
            fetchBaseUrls()
            if (UserSession.isLogin()) {
                fetchUserInfo()
                MainActivity.launcher.start(this)
                finish()
            } else {
                OneKeyLoginManager.startLogin(this)
            }
        } else {
            SecretActivity.start(this, secretRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            secretRequestCode -> {
                // Only RESULT_OK from the agree button continues. Disagreeing or backing out
                // returns another code and closes the launcher.
                if (resultCode == Activity.RESULT_OK) {
                    fetchBaseUrls()
                    onPrivacyAgreed()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getBinding(), false)
    }

}
