/*
 * Initialises the IM SDK, its UI kit and push-related helpers, but only inside the app's main
 * process. init runs the steps in a fixed order: the optional SDK init, pinyin setup, and UI kit
 * setup with cache options and session customisation. After those come notifications, the init
 * manager, IM observers, and finally the HMS ActivityMgr and Heytap push. The isInitSDK flag lets
 * callers skip NIMClient.initSDK while every other step still runs.
 */
package com.welreno.medical.expert.im

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.support.common.ActivityMgr
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.util.NIMUtil
import com.welreno.medical.expert.base.MyApplication
import com.welreno.medical.expert.im.util.ImObserversHelper
import com.welreno.uikit.api.NimUIKitImpl
import com.welreno.uikit.business.contact.core.query.PinYin
import unnamed.NimUIKitOptions

object NimInitConfig {

    /**
     * 配置 init 时需要的配置
     */
    private fun buildUIKitOptions(context: Context): NimUIKitOptions {
        val options = NimUIKitOptions()
        // 设置app缓存目录
        options.cachePath =
            NimSDKOptionConfig.getAppCacheDir(context) + "/" + "app"
        options.useUserInfoCache = true
        return options
    }

    /**
     * 初始化UI库
     */
    private fun initUIKit(context: Context) {
        // 初始化
        NimUIKitImpl.init(context, buildUIKitOptions(context))
        // IM 会话窗口的定制初始化。
        SessionHelper.init()
    }

    fun init(context: Context, isInitSDK: Boolean) {
        // 仅在主进程中初始化
        if (NIMUtil.isMainProcess(context)) {
            // 初始化IM SDK
            if (isInitSDK) {
                NIMClient.initSDK()
            }
            // 初始化拼音
            PinYin.init(context)
            PinYin.validate()
            // 初始化UIKit模块
            initUIKit(context)
            // 开启通知提醒
            NIMClient.toggleNotification(true)
            NIMInitManager.init(true)
            // 注册IM观察者
            ImObserversHelper.getInstance().registerObserver(true)

            // 初始化华为 ActivityMgr
            ActivityMgr.INST.init(MyApplication.getInstance())
            // 初始化OPPO推送
            HeytapPushManager.init(MyApplication.getInstance(), true)
        }
    }
}
