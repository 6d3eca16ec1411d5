package com.welreno.medical.expert.im

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.welreno.medical.expert.model.EventBean
import org.greenrobot.eventbus.EventBus

/**
 * Unread counts of the chats as the IM last reported them; new messages ask the message list to reload.
 */
object MsgReceiveHelper {
    private val unread = HashMap<String, Int>()

    fun reQueryUnreadNumber(callback: () -> Unit) {
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                unread.clear()
                result?.forEach { unread[it.contactId] = it.unreadCount }
                callback()
            }
        })
    }

    fun getUnNum(account: String) = unread[account] ?: 0

    fun onMessageReceived() {
        reQueryUnreadNumber { EventBus.getDefault().post(EventBean("update_refresh_msg_list", unread.values.sum())) }
    }
}
