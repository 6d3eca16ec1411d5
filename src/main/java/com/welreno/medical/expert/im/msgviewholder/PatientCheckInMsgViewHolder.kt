/*
 * Shows a patient check-in notice as a middle item with no avatar, bubble or read receipt,
 * displaying the attachment's doctorContent text. tvContent is lateinit and is assigned in
 * inflateContentView, so that method must run before bindContentView.
 */
package com.welreno.medical.expert.im.msgviewholder

import android.annotation.SuppressLint
import android.widget.TextView

import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.parser.PatientCheckInAttachment
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase

class PatientCheckInMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private lateinit var tvContent: TextView

    override fun inflateContentView() {
        tvContent = findViewById(R.id.tv_content)
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun getContentResId(): Int {
        return R.layout.item_im_msg_patient_check_in
    }

    override fun shouldDisplayReceipt(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        // Throws ClassCastException for any other attachment type, so this holder must only be
        // bound to check-in messages.
        val attachment = message.attachment as PatientCheckInAttachment
        tvContent.text = attachment.doctorContent
    }

}
