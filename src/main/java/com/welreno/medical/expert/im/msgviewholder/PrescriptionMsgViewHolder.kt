/*
 * Shows a prescription card with the disease name and diagnosis time, without a bubble or read
 * receipt, and opens the prescription web page on tap. bindContentView saves recipelId into
 * recipeId, and onItemClick puts that value in the URL, so a click shows the prescription of the
 * last message bound to this holder.
 */
package com.welreno.medical.expert.im.msgviewholder

import android.annotation.SuppressLint
import android.widget.TextView

import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.parser.PrescriptionAttachment
import com.welreno.medical.expert.web.X5WebActivity
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase

import unnamed.WebUrls

class PrescriptionMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private lateinit var tvDiseaseName: TextView
    lateinit var tvDiagnosisTime: TextView

    /**
     * Overwritten on every bind, so a recycled holder never links to an earlier message's
     * prescription.
     */
    var recipeId: String? = null

    override fun inflateContentView() {
        tvDiseaseName = findViewById(R.id.tv_disease_name)
        tvDiagnosisTime = findViewById(R.id.tv_diagnosis_time)
    }

    override fun onItemClick() {
        // The query key is recipelId, the same spelling as the attachment field, and hideNavBar=1
        // follows it.
        X5WebActivity.start(context, WebUrls.prescriptionUrl() + "?recipelId=" + recipeId + "&hideNavBar=1")
    }

    override fun shouldDisplayReceipt(): Boolean {
        return false
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun getContentResId(): Int {
        return R.layout.item_im_msg_prescription
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        val attachment = message.attachment as PrescriptionAttachment
        tvDiseaseName.text = attachment.sickness
        // diagnoseTime is shown exactly as the attachment gives it, with no formatting here.
        tvDiagnosisTime.text = attachment.diagnoseTime
        recipeId = attachment.recipelId

        setAvatarLeftInVisible()
    }
}
