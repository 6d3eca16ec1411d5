/*
 * Lists patients in item_message_check_patient rows, showing each name with a status tag chosen
 * from patientState.
 */
package com.welreno.medical.expert.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.PatienListBean

class PatientsItemActionsAdapter(data: MutableList<PatienListBean>) : BaseQuickAdapter<PatienListBean, BaseViewHolder>(R.layout.item_message_check_patient, data) {

    override fun convert(holder: BaseViewHolder, item: PatienListBean) {

        holder.setText(R.id.patients, item.patientName)
        // Only the exact state "0" selects the prescription-request tag, and every other value
        // shows the in-conversation tag.
        if (item.patientState == "0") {
            holder.setText(R.id.patient_tag, "开药申请")
        } else {
            holder.setText(R.id.patient_tag, "正在沟通")
        }

    }

}
