/*
 * Shows a fixed real-name verification prompt without a bubble and hides the left avatar on bind.
 * The prompt text is set once, when the view is inflated, so it does not depend on the message and
 * stays the same across rebinds.
 */
package com.welreno.medical.expert.im.msgviewholder

import android.annotation.SuppressLint
import android.widget.TextView

import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.parser.PatientFullInfoAttachment
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase

class PatientFullInfoMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    override fun inflateContentView() {
        val tvContent = findViewById<TextView>(R.id.tv_content)
        // The literal contains a line break, so the prompt always spans at least two lines.
        tvContent.text = "根据相关政策，请完成实名认证，\n后续我将为您开具处方"
    }

    override fun getContentResId(): Int {
        return R.layout.item_im_msg_patient_full_info
    }


    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        val attachment = message.attachment as PatientFullInfoAttachment
        setAvatarLeftInVisible()
    }

    override fun isShowBubble(): Boolean {
        return false
    }

}
