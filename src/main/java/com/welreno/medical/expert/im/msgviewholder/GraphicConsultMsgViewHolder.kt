/*
 * Shows a graphic-consult card with the patient's name, gender, age and main complaint, and opens
 * the matching web page when tapped. bindContentView copies the order id from the attachment into
 * inquiryOrderId, and onItemClick later reads it, so a click opens the order of the last message
 * bound to this holder.
 */
package com.welreno.medical.expert.im.msgviewholder

import android.annotation.SuppressLint
import android.widget.TextView

import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.parser.GraphicConsultAttachment
import com.welreno.medical.expert.web.X5WebActivity
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase

import unnamed.WebUrls

class GraphicConsultMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    lateinit var tvName: TextView
    lateinit var tvGender: TextView
    lateinit var tvAge: TextView
    lateinit var tvDes: TextView

    /**
     * Overwritten on every bind, so a recycled holder links to the message it currently shows, not
     * an earlier one.
     */
    var inquiryOrderId: String? = null

    override fun inflateContentView() {
        tvName = findViewById(R.id.tv_name)
        tvGender = findViewById(R.id.tv_gender)
        tvAge = findViewById(R.id.tv_age)
        tvDes = findViewById(R.id.tv_des)
    }

    override fun onItemClick() {
        // The URL gets inquiryOrderId and hideNavBar=1 as query parameters appended to the base
        // page address.
        X5WebActivity.start(context, WebUrls.graphicConsultUrl() + "?inquiryOrderId=" + inquiryOrderId + "&hideNavBar=1")
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun getContentResId(): Int {
        return R.layout.item_im_msg_graphic_consult
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        val attachment = message.attachment as GraphicConsultAttachment
        tvName.text = attachment.name
        tvGender.text = attachment.genderName
        // Appends the year unit to the number, so an age of 35 is shown as 35岁.
        tvAge.text = attachment.age.toString() + "岁"
        tvDes.text = attachment.mainSuit
        inquiryOrderId = attachment.inquiryOrderId
    }
}
