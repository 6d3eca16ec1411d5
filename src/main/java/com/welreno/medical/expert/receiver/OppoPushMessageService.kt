/*
 * Extends the NetEase NIM Oppo push service and logs each data message. It then passes the message
 * to a separate NIM Oppo service instance that it holds, which handles it in place of this
 * instance's own base class.
 */
package com.welreno.medical.expert.receiver

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.heytap.msp.push.mode.DataMessage

class OppoPushMessageService : com.netease.nimlib.sdk.mixpush.OppoPushMessageService() {

    private val TAG = OppoPushMessageService::class.java.simpleName

    /**
     * Created on the first processMessage call and reused afterwards. It is a plain instance that
     * this class constructs itself, not one started by the system.
     */
    var delegate: com.netease.nimlib.sdk.mixpush.OppoPushMessageService? = null

    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "onBind")
        return null
    }


    override fun processMessage(context: Context, appMessage: DataMessage) {
        Log.i(TAG, "processMessage")
        if (delegate == null) {
            delegate = com.netease.nimlib.sdk.mixpush.OppoPushMessageService()
        }
        // Only the delegate handles the message; super.processMessage is not called.
        delegate?.processMessage(context, appMessage)
    }

    fun getTag(): String {

        return TAG
    }
}
