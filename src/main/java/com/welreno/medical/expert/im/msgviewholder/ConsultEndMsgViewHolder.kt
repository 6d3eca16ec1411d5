/*
 * Shows a consult-end notice in the chat list as plain text taken from the attachment's content,
 * with no avatar, bubble or read receipt, and isMiddleItem returns true. tvContent is lateinit and
 * is assigned in inflateContentView, so that method must run before bindContentView or the access
 * throws.
 */
package com.welreno.medical.expert.im.msgviewholder

import android.annotation.SuppressLint
import android.widget.TextView

import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.parser.ConsultEndAttachment
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase

class ConsultEndMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    lateinit var tvContent: TextView

    override fun inflateContentView() {
        tvContent = findViewById(R.id.tv_content)
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun shouldDisplayReceipt(): Boolean {
        return false
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun getContentResId(): Int {
        return R.layout.item_im_msg_consult_end
    }

    override fun onItemClick() {
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        // The cast throws ClassCastException if the message carries any other attachment type, so
        // this holder must only be bound to consult-end messages.
        val attachment = message.attachment as ConsultEndAttachment
        tvContent.text = attachment.content
    }
}
