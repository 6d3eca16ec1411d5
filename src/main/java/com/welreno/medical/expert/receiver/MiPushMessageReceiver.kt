/*
 * Extends the NetEase NIM Xiaomi push receiver. It sends notification arrival and click events to
 * a JPush Xiaomi plugin receiver that is created on first use. Pass-through, command and
 * registration-result callbacks are only logged and do not call the base class.
 */
package com.welreno.medical.expert.receiver

import android.content.Context
import android.util.Log
import cn.jpush.android.service.PluginXiaomiPlatformsReceiver
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage

class MiPushMessageReceiver : com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver() {
    private val TAG = MiPushMessageReceiver::class.java.simpleName

    var pluginReceiver: PluginXiaomiPlatformsReceiver? = null

    /**
     * An arrived notification is handed to the plugin through its onReceivePassThroughMessage
     * method.
     */
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        Log.i(TAG, "onNotificationMessageArrived")
        if (pluginReceiver == null) {
            pluginReceiver = PluginXiaomiPlatformsReceiver()
        }
        // The !! cannot fail at this point because the field was assigned just above if it was
        // null.
        pluginReceiver!!.onReceivePassThroughMessage(context, message)
    }

    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        Log.i(TAG, "onNotificationMessageClicked")
        if (pluginReceiver == null) {
            pluginReceiver = PluginXiaomiPlatformsReceiver()
        }
        pluginReceiver!!.onNotificationMessageClicked(context, message)
    }

    /**
     * Direct pass-through messages from Xiaomi stop here: neither super nor the plugin receives
     * them.
     */
    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        Log.i(TAG, "onReceivePassThroughMessage")
    }

    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        Log.i(TAG, "onCommandResult")

    }

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        Log.i(TAG, "onReceiveRegisterResult")

    }

    fun getTag(): String {

        return TAG
    }
}
