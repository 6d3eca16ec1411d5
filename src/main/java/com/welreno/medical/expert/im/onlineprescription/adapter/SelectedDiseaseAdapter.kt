/*
 * Shows selected disease names, cutting any name longer than 20 characters down to its first 20
 * followed by "...".
 */
package com.welreno.medical.expert.im.onlineprescription.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.Rows

class SelectedDiseaseAdapter(data: MutableList<Rows>) : BaseQuickAdapter<Rows, BaseViewHolder>(
    R.layout.item_selected_disease,
    data
) {

    override fun convert(holder: BaseViewHolder, rows: Rows) {
        // E.g. a 25-character name shows 20 characters plus "...", while a name of exactly 20
        // shows in full.
        if (rows.sicknessName.length > 20) holder.setText(R.id.tv_disease_name, "${rows.sicknessName.substring(0, 20)}...")
        else holder.setText(R.id.tv_disease_name, rows.sicknessName)
    }

}
