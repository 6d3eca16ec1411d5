package com.welreno.medical.expert.base

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.tencent.mmkv.MMKV

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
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
