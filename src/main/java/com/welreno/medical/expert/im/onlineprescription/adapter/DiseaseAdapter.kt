/*
 * Shows one disease name per row with a check icon picked by isSelect: a filled mark when
 * selected, an outlined oval otherwise.
 */
package com.welreno.medical.expert.im.onlineprescription.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.Rows

class DiseaseAdapter(private var mSearch: Boolean, data: MutableList<Rows>) :
    BaseQuickAdapter<Rows, BaseViewHolder>(R.layout.item_disease, data) {

    override fun convert(holder: BaseViewHolder, rows: Rows) {
        holder.setText(R.id.tv_disease, rows.sicknessName)
        if (rows.isSelect) holder.setImageResource(R.id.iv_disease_check, R.mipmap.ic_disease_select)
        else holder.setImageResource(R.id.iv_disease_check, R.drawable.shape_oval_stroke_8595a9)
        // mSearch is set at construction; when it is true, the check icon is gone on every row.
        if (mSearch) holder.setGone(R.id.iv_disease_check, true)
    }

}
