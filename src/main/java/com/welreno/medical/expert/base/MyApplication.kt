package com.welreno.medical.expert.base

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.tencent.mmkv.MMKV
import com.welreno.medical.expert.im.NimInitConfig
import unnamed.Preferences
import unnamed.UserSession

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        // Consent was given on an earlier launch: start what LauncherActivity starts on agreement.
        if (Preferences.store().decodeBool("privacy_is_agree", false)) {
            initThirdPartySdks()
            NimInitConfig.init(this, true)
            // A signed-in doctor's IM account logs in again, as the IM SDK does with its saved login.
            if (UserSession.isLogin()) NIMClient.getService(AuthService::class.java).login(LoginInfo(UserSession.getUid(), UserSession.getHxpwd()))
        }
    }

    /**
     * SDKs that may start only after the user has agreed to the privacy policy.
     */
    fun initThirdPartySdks() {
        JPushInterface.init(this)
    }

    companion object {
        @JvmField
        var instance: MyApplication? = null

        val context: Context
            get() = instance!!

        @JvmStatic
        fun getInstance(): MyApplication = instance!!
    }
}
