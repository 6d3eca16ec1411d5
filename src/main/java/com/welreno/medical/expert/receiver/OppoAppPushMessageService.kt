/*
 * Extends the NetEase NIM Oppo app push service and routes each data message to a JPush Oppo
 * plugin service. The plugin is created on the first message and then reused.
 */
package com.welreno.medical.expert.receiver

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import cn.jpush.android.service.PluginOppoPushService
import com.heytap.msp.push.mode.DataMessage

class OppoAppPushMessageService : com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService() {

    private val TAG = OppoAppPushMessageService::class.java.simpleName

    var pluginService: PluginOppoPushService? = null

    /**
     * Returning null means no client can bind to this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "onBind")
        return null
    }


    /**
     * The message goes only to the plugin. super is not called and nothing is logged, unlike the
     * other callbacks.
     */
    override fun processMessage(context: Context, appMessage: DataMessage) {
        if (pluginService == null) {
            pluginService = PluginOppoPushService()
        }
        pluginService?.processMessage(context, appMessage)
    }

    fun getTag(): String {

        return TAG
    }
}
