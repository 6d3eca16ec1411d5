/*
 * Renders the home chat list, where each ChatMsgBean fills one item_home_message row with sender
 * name, avatar, latest content, time and an unread badge.
 */
package com.welreno.medical.expert.main.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.ChatMsgBean
import unnamed.ImageLoader

class MessageAdapter(data: MutableList<ChatMsgBean>) :
    BaseQuickAdapter<ChatMsgBean, BaseViewHolder>(R.layout.item_home_message, data) {
    override fun convert(holder: BaseViewHolder, item: ChatMsgBean) {
        holder.setText(R.id.tv_user_name, item.toName)
        // The fixed system sender name gets a bundled icon, while every other sender gets their
        // head image loaded as a circle.
        if (TextUtils.equals(item.toName, "系统消息")) {
            holder.setImageResource(R.id.iv_user_avatar, R.drawable.ic_system_msg)
        } else {
            ImageLoader.loadCircleAvatar(context, item.head, holder.getView<ImageView>(R.id.iv_user_avatar))
        }
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.timeStr)
        // The badge shows only for positive counts, and zero or negative hides it, so a recycled
        // row never keeps an old count.
        if (item.unReadNum > 0) {
            holder.setVisible(R.id.tv_unread_num, true)
            holder.setText(R.id.tv_unread_num, item.unReadNum.toString() + "")
        } else {
            holder.setVisible(R.id.tv_unread_num, false)
        }
    }
}
