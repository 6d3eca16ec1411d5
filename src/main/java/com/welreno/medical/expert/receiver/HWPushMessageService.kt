/*
 * Extends the NetEase NIM Huawei push service and also forwards incoming messages and new tokens
 * to a JPush Huawei plugin service. Deleted-message, sent and send-error callbacks are only
 * logged.
 */
package com.welreno.medical.expert.receiver

import android.content.Intent
import android.os.IBinder
import android.util.Log
import cn.jpush.android.service.PluginHuaweiPlatformsService
import com.huawei.hms.push.RemoteMessage

class HWPushMessageService : com.netease.nimlib.sdk.mixpush.HWPushMessageService() {
    private val TAG = HWPushMessageService::class.java.simpleName

    /**
     * Created lazily by whichever of onMessageReceived or onNewToken runs first, then reused for
     * the life of this service instance.
     */
    var pluginService: PluginHuaweiPlatformsService? = null

    override fun onDeletedMessages() {
        Log.i(TAG, "onDeletedMessages")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Log.i(TAG, "onMessageReceived")
        // The NIM base handles the message first, then the JPush plugin receives the same message.
        super.onMessageReceived(remoteMessage)
        if (pluginService == null) {
            pluginService = PluginHuaweiPlatformsService()
        }
        pluginService?.onMessageReceived(remoteMessage)
    }

    override fun onMessageSent(msgId: String) {
        Log.i(TAG, "onMessageSent")

    }

    override fun onNewToken(token: String) {
        Log.i(TAG, "onNewToken")
        if (pluginService == null) {
            pluginService = PluginHuaweiPlatformsService()
        }
        // The new token is not passed to the NIM base class here, only to the JPush plugin.
        pluginService?.onNewToken(token)
    }

    override fun onSendError(msgId: String, e: Exception) {
        Log.i(TAG, "onSendError")

    }

    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "onBind")
        // Returning null means no client can bind to this service.
        return null
    }


}
