/*
 * Holds one shared set of IM receive observers and lets callers attach or detach them together
 * through registerObserver. Incoming chat messages hand off to MsgReceiveHelper, and system
 * messages are only logged. Custom notifications are parsed from JSON and rebroadcast as EventBean
 * updates on the default EventBus. Because the observers live in fields of the shared instance,
 * the objects passed at registration are the same ones passed again to unregister.
 */
package com.welreno.medical.expert.im.util

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.welreno.medical.expert.im.MsgReceiveHelper
import com.welreno.medical.expert.model.CustomNotificationBean
import com.welreno.medical.expert.model.EventBean
import org.greenrobot.eventbus.EventBus

class ImObserversHelper {
    val TAG: String = ImObserversHelper::class.java.simpleName

    companion object {
        fun getInstance(): ImObserversHelper {
            return Holder.INSTANCE
        }
    }

    /**
     * Holder is initialized on the first getInstance call, so the shared instance is created
     * lazily and only once.
     */
    object Holder {
        val INSTANCE = ImObserversHelper()
    }

    /**
     * 消息接收观察者
     */
    private var incomingBaseMessageObserver = Observer<List<IMMessage>> {
        Log.e(TAG, "消息接收观察者-----------mainActivity")
        // A null or empty batch is ignored, so MsgReceiveHelper runs only when at least one
        // message arrived.
        if (it == null || it.isEmpty()) {
            return@Observer
        }
        MsgReceiveHelper.onMessageReceived()
    }

    /**
     * 系统消息接收观察者
     */
    private var incomingSystemMessageObserver = Observer<SystemMessage> {
        Log.e(TAG, "系统消息接收观察者")
    }

    private var incomingCustomMessageObserver = Observer<CustomNotification> { notification ->
        Log.e(TAG, "自定义系统消息接收观察者")
        if (notification == null) return@Observer
        Log.e(TAG, notification.content)
        if(TextUtils.isEmpty(notification.content)){
            return@Observer
        }
        val customNotificationBean = Gson().fromJson(notification.content, CustomNotificationBean::class.java)
        // Only types 91 and 92 produce events, each posting the data's status and statusName under
        // its own key. Any other type is dropped.
        when (customNotificationBean.type) {
            91 -> {
                EventBus.getDefault().post(EventBean("update_consult_order_status",customNotificationBean.data.status,customNotificationBean.data.statusName))
            }
            92 -> {
                EventBus.getDefault().post(EventBean("update_talk_status",customNotificationBean.data.status,customNotificationBean.data.statusName))
            }
        }

    }

    /**
     * 注册或注销消息观察者
     */
    fun registerObserver(register: Boolean) {
        // All three observers share the one flag, so they are always registered or unregistered as
        // a set.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingBaseMessageObserver, register)
        NIMClient.getService(SystemMessageObserver::class.java).observeReceiveSystemMsg(incomingSystemMessageObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(incomingCustomMessageObserver, register)
    }
}
