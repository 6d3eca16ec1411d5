/*
 * Main settings screen. initView shows the app version and routes every entry's click to this
 * activity, and onClickSafe dispatches on the view id. The entries clear the cache, open the
 * sub-settings screens or web pages, or show a confirmation before signing out. A confirmed
 * sign-out calls the server first. The local session, IM login and activity stack are torn down
 * only after the server reports success.
 */
package com.welreno.medical.expert.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivitySetBinding
import com.welreno.medical.expert.web.X5WebActivity
import unnamed.BaseActivityManager
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.AppInfo
import unnamed.CacheCleaner
import unnamed.ConfirmDialog
import unnamed.LifecycleTransformer
import unnamed.OneKeyLoginManager
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.WebUrls

/**
 * @desc :设置界面
 */
class SetActivity : BaseActivity() {
    private val binding by lazy { ActivitySetBinding.inflate(layoutInflater) }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SetActivity::class.java))
        }
    }

    override fun initView() {
        initTitle("设置")
        // Prefixes the version name with "v", so a version name of 1.2.0 shows as v1.2.0.
        binding.tvVersion.text = "v" + AppInfo.getInstance().appVersionName
        binding.tvCleanCache.setOnClickListener(this)
        binding.tvMsgNotify.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.tvSignOut.setOnClickListener(this)
        binding.tvOnlineConsultProtocol.setOnClickListener(this)
        binding.tvPrivacyProtocol.setOnClickListener(this)
        binding.tvPersonaliseSet.setOnClickListener(this)
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        // A null view gives a null id, which matches no branch, so the click does nothing.
        val id = v?.id
        when {
            id == R.id.tv_clean_cache -> {
                // The toast is shown right after clearAll returns, with no check on its result.
                CacheCleaner.clearAll(this)
                ToastUtil.show("清除缓存成功")
            }
            id == R.id.tv_msg_notify -> {
                MsgNotifySetActivity.start(this@SetActivity)
            }
            id == R.id.tv_online_consult_protocol -> {
                X5WebActivity.start(this, "https://h2.helpcenter.example/help/400?")
            }
            id == R.id.tv_privacy_protocol -> {
                X5WebActivity.start(this, "https://h2.helpcenter.example/help/401?")
            }
            id == R.id.tv_personalise_set -> {
                PersonalizeSettingActivity.start(this@SetActivity)
            }
            id == R.id.tv_logout -> {
                X5WebActivity.start(this, WebUrls.getLogoutUrl())
            }
            id == R.id.tv_sign_out -> {
                // Signing out happens only through the dialog's confirm callback, never on the
                // first tap.
                val dialog = ConfirmDialog(this, true) { view -> onSignOutConfirmed(this, view) }
                dialog.setMessage("退出登录")
                dialog.show()
            }
        }
    }

    private fun onSignOutConfirmed(activity: SetActivity, view: View) {
        activity.logout()
    }

    private fun logout() {
        // The transformer is given true and a message, which presumably show a progress message
        // while the request runs. The request is also tied to this activity's lifecycle.
        ApiClient.createService(ApiService::class.java).logout()
                .compose(LifecycleTransformer(this, true, "正在退出登录"))
                .subscribe(object : ResultCallback<String>() {
                    override fun onSuccess(data: String?) {
                        // The local session is cleared first, then the IM service is logged out.
                        UserSession.logout()

                        NIMClient.getService(AuthService::class.java).logout()
                        // The login flow is started before finishAllExceptLast runs, so the stack
                        // is trimmed only once login has been launched.
                        OneKeyLoginManager.startLogin(this@SetActivity)
                        BaseActivityManager.finishAllExceptLast()
                    }

                    // On failure nothing local is cleared, so the user stays signed in.
                    override fun onFail(code: Int, errorMsg: String?) {
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }
}
