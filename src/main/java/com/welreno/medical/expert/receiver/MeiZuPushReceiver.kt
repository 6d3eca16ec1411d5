/*
 * Relays Meizu push callbacks to a JPush Meizu plugin receiver. The broadcast onReceive is empty,
 * so nothing happens when the system delivers a broadcast. Instead, code elsewhere must call the
 * public forward methods directly on an instance. Each forward method logs the name of the
 * matching plugin callback, creates the plugin on first use, and passes its arguments through
 * unchanged. Because the plugin is held per instance, calls made on different MeiZuPushReceiver
 * objects reach different plugin objects.
 */
package com.welreno.medical.expert.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.service.PluginMeizuPlatformsReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

class MeiZuPushReceiver : BroadcastReceiver() {
    private val TAG = MeiZuPushReceiver::class.java.simpleName

    /**
     * Null until the first forward call. Every forward method checks it, so they can be called in
     * any order.
     */
    var pluginReceiver: PluginMeizuPlatformsReceiver? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intentionally empty; callbacks are relayed through the forward* methods.
    }

    /**
     * The pushId is handed to the plugin exactly as received; an empty id is not filtered out.
     */
    fun forwardRegister(context: Context, pushId: String) {
        Log.i(TAG, "onRegister")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onRegister(context, pushId)
    }

    fun forwardUnRegister(context: Context, success: Boolean) {
        Log.i(TAG, "onUnRegister")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onUnRegister(context, success)
    }

    /**
     * The status objects from the Meizu SDK in this and the following four methods are passed on
     * without being read.
     */
    fun forwardPushStatus(context: Context, pushSwitchStatus: PushSwitchStatus) {
        Log.i(TAG, "onPushStatus")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onPushStatus(context, pushSwitchStatus)
    }

    fun forwardRegisterStatus(context: Context, registerStatus: RegisterStatus) {
        Log.i(TAG, "onRegisterStatus")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onRegisterStatus(context, registerStatus)
    }

    fun forwardSubTagsStatus(context: Context, subTagsStatus: SubTagsStatus) {
        Log.i(TAG, "onSubTagsStatus")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onSubTagsStatus(context, subTagsStatus)
    }

    fun forwardSubAliasStatus(context: Context, subAliasStatus: SubAliasStatus) {
        Log.i(TAG, "onSubAliasStatus")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onSubAliasStatus(context, subAliasStatus)
    }

    fun forwardUnRegisterStatus(context: Context, unRegisterStatus: UnRegisterStatus) {
        Log.i(TAG, "onUnRegisterStatus")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onUnRegisterStatus(context, unRegisterStatus)
    }

    /**
     * Context and message may be null here and in the next two methods, and are forwarded as null
     * to the plugin.
     */
    fun forwardNotificationArrived(context: Context?, mzPushMessage: MzPushMessage?) {
        Log.i(TAG, "onNotificationArrived")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onNotificationArrived(context, mzPushMessage)
    }

    fun forwardNotificationClicked(context: Context?, mzPushMessage: MzPushMessage?) {
        Log.i(TAG, "onNotificationClicked")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onNotificationClicked(context, mzPushMessage)
    }

    fun forwardNotificationDeleted(context: Context?, mzPushMessage: MzPushMessage?) {
        Log.i(TAG, "onNotificationDeleted")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }
        pluginReceiver?.onNotificationDeleted(context, mzPushMessage)
    }

    /**
     * Returns the simple class name, which is also the tag used by every log call in this class.
     */
    fun getTag(): String {

        return TAG
    }

    /**
     * This is the only forward method that takes no Context. It passes the builder to the plugin
     * so the plugin can adjust how Meizu notifications are built.
     */
    fun forwardUpdateNotificationBuilder(pushNotificationBuilder: PushNotificationBuilder) {
        Log.i(TAG, "onUpdateNotificationBuilder")
        if (pluginReceiver == null) {
            pluginReceiver = PluginMeizuPlatformsReceiver()
        }

        pluginReceiver?.onUpdateNotificationBuilder(pushNotificationBuilder)
    }
}
