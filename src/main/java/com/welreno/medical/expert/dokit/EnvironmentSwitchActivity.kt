/*
 * Debug screen that shows which backend environment is stored in Preferences and lets the user
 * switch between development, test and prod. Each button opens a restart warning dialog for that
 * environment. Confirming the dialog stores the choice under "current_environment", logs out the
 * user session and the IM service, clears AppCache, finishes every activity tracked by
 * BaseActivityManager and then ends the process.
 */
package com.welreno.medical.expert.dokit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityEnvironmentSwitchBinding
import unnamed.BaseActivityManager
import unnamed.AppCache
import unnamed.Preferences
import unnamed.RestartWarningDialog
import unnamed.UserSession
import kotlin.system.exitProcess

/**
 * Des：环境切换页
 * 1、环境切换
 */
class EnvironmentSwitchActivity : BaseActivity() {

    private val binding by lazy { ActivityEnvironmentSwitchBinding.inflate(layoutInflater) }

    companion object Launcher {
        fun start(context: Context) {
            with(context) {
                startActivity(Intent(this, EnvironmentSwitchActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }

    override fun initView() {
        initTitle("环境切换")
        // Any stored value other than these three keys leaves the label text as the layout set it.
        when (Preferences.current()) {
            "development" -> binding.tvEnvironment.text = "当前：开发环境"
            "test" -> binding.tvEnvironment.text = "当前：测试环境"
            "prod" -> binding.tvEnvironment.text = "当前：生产环境"
            else -> {}
        }
        binding.btnDevelopment.setOnClickListener {
            switchEnvironment("development")
        }
        binding.btnTest.setOnClickListener {
            switchEnvironment("test")
        }
        binding.btnProd.setOnClickListener {
            switchEnvironment("prod")
        }
    }

    /**
     * Holds only the most recent dialog, because each switchEnvironment call replaces the
     * reference.
     */
    private var dialog: RestartWarningDialog? = null

    /**
     * The store, logout and exit steps all sit inside the dialog callback, so nothing changes
     * until RestartWarningDialog invokes that callback.
     */
    @SuppressLint("ServiceCast")
    private fun switchEnvironment(env: String) {
        // 每次按所选环境重新创建弹窗，确认时写入的是本次选择的环境
        dialog = RestartWarningDialog(this, true) {
            // The environment is written first because exitProcess at the end never returns, so no
            // step can follow it.
            Preferences.store().encode("current_environment", env)

            UserSession.logout()
            NIMClient.getService(AuthService::class.java).logout() //注销IM
            AppCache.get().clear()
            BaseActivityManager.finishAllActivities()
            exitProcess(0)
        }
        dialog?.setMessage("不要忘记手动杀死进程啊！1加手机在手动杀掉进程之后，还需要去应用信息里面强制停止，否则云信不会重新初始化")
        dialog?.show()
    }
}
