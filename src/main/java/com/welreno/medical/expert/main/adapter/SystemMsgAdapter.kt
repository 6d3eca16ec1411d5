/*
 * Shows system notices in item_system_msg rows with time, title and body, plus an unread marker
 * whose visibility follows the read flag.
 */
package com.welreno.medical.expert.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.SystemMsgBean

class SystemMsgAdapter(data: MutableList<SystemMsgBean>) :
    BaseQuickAdapter<SystemMsgBean, BaseViewHolder>(R.layout.item_system_msg, data) {
    override fun convert(holder: BaseViewHolder, item: SystemMsgBean) {
        holder.setText(R.id.tv_msg_time, item.createTime)
        holder.setText(R.id.tv_msg_title, item.title)
        holder.setText(R.id.tv_msg_des, item.content)
        // Both branches set the marker explicitly, so a recycled row never keeps the previous
        // item's marker.
        if (item.read) {
            holder.setGone(R.id.v_msg_unread, true)
        } else {
            holder.setVisible(R.id.v_msg_unread, true)
        }
    }
}
