/*
 * Receives vivo push callbacks and hands each one to a base-class instance held in delegate, which
 * this object creates lazily. Every override logs its callback name, creates the delegate if it is
 * still null, and then forwards the same arguments.
 */
package com.welreno.medical.expert.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.vivo.push.model.UPSNotificationMessage

/**
 * 描述　: vivo推送消息接收
 */

class VivoPushMessageReceiver : com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver(){
    val tag = VivoPushMessageReceiver::class.java.simpleName;
    /**
     * Starts null and is filled by whichever callback runs first; later callbacks on this instance
     * reuse it.
     */
    var delegate: com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver? = null;

    override fun onNotificationMessageClicked(context: Context, upsNotificationMessage: UPSNotificationMessage) {
        Log.i(tag, "onNotificationMessageClicked")
        if (delegate == null) {
            delegate = com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver()
        }
        delegate?.onNotificationMessageClicked(context, upsNotificationMessage)
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.i(tag, "onReceive")
        if (delegate == null) {
            delegate = com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver()
        }
        delegate?.onReceive(context, intent)
    }

    override fun onReceiveRegId(context: Context, regId: String) {
        Log.i(tag, "onReceiveRegId")
        if (delegate == null) {
            delegate = com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver()
        }
        delegate?.onReceiveRegId(context, regId)
    }

}
