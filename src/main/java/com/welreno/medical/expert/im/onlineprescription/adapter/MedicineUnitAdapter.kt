/*
 * Lists unit values one per row, with a divider under each row except the last.
 */
package com.welreno.medical.expert.im.onlineprescription.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.CommonKeyValueBean

class MedicineUnitAdapter(data: MutableList<CommonKeyValueBean>) : BaseQuickAdapter<CommonKeyValueBean, BaseViewHolder>(
    R.layout.item_medicine_unit, data) {

    override fun convert(holder: BaseViewHolder, item: CommonKeyValueBean) {
        holder.setText(R.id.tv_unit, item.value)
        // The position comes from looking the item up in data. The else branch restores the
        // divider because a recycled view may have it hidden; e.g. with 3 units, only the third
        // row drops it.
        if (getItemPosition(item) == data.size - 1) holder.setGone(R.id.v_line, true)
        else holder.setVisible(R.id.v_line, true)
    }

}
