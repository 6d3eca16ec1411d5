/*
 * Exposes the IM status-bar notification settings as properties backed by the status config stored
 * in UserPreferences. Each setter re-reads the stored config, changes one field, saves it and
 * pushes it to the IM client with updateStatusBarNotificationConfig, so the stored copy and the
 * live SDK setting stay in step. updateConfig re-pushes the stored config unchanged.
 */
package com.welreno.medical.expert.im.util

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.mixpush.MixPushService
import unnamed.LogUtil

class IMConfigUtils {

    companion object {

        val config: StatusBarNotificationConfig
            get() = UserPreferences.getStatusConfig()

        /**
         * Unlike ring and vibrate, this setter is asynchronous. The stored flag changes only when
         * the push service answers with code 200. Until then the getter returns the old value, and
         * it keeps returning it if the call fails.
         */
        var hideContent: Boolean
            get() = UserPreferences.getStatusConfig().hideContent
            set(checkState) {
                val service = NIMClient.getService(MixPushService::class.java)
                service.setPushShowNoDetail(checkState).setCallback(object : RequestCallbackWrapper<Void>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        if (code == 200) {
                            val config = UserPreferences.getStatusConfig()
                            config.hideContent = checkState
                            UserPreferences.setStatusConfig(config)
                            NIMClient.updateStatusBarNotificationConfig(config)
                            LogUtil.log("消息详情页开关", "不显示消息详情开关--设置成功")
                        } else {
                            LogUtil.log("消息详情页开关", "不显示消息详情开关--设置失败")
                        }
                    }
                })
            }


        var ring: Boolean
            get() = UserPreferences.getStatusConfig().ring
            set(checkState) {
                // Writes both the standalone ring toggle and the config's ring flag, so readers of
                // either see the new value.
                UserPreferences.setRingToggle(checkState)
                val config = UserPreferences.getStatusConfig()
                config.ring = checkState
                UserPreferences.setStatusConfig(config)
                NIMClient.updateStatusBarNotificationConfig(config)
            }

        var vibrate: Boolean
            get() = UserPreferences.getStatusConfig().vibrate
            set(checkState) {
                // Makes the same two writes as ring, for vibration.
                UserPreferences.setVibrateToggle(checkState)
                val config = UserPreferences.getStatusConfig()
                config.vibrate = checkState
                UserPreferences.setStatusConfig(config)
                NIMClient.updateStatusBarNotificationConfig(config)
            }

        fun updateConfig() {
            NIMClient.updateStatusBarNotificationConfig(IMConfigUtils.config)
        }

    }

}
