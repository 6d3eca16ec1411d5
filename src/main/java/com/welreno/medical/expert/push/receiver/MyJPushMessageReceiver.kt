/*
 * Receives the JPush results of tag, tag-check, mobile-number and alias operations. Each of the
 * four overrides only calls the JPushMessageReceiver implementation, so no result is inspected,
 * stored or acted on here, and the base class alone decides what happens with it.
 */
package com.welreno.medical.expert.push.receiver

import android.content.Context
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver

class MyJPushMessageReceiver : JPushMessageReceiver() {


    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }
}
