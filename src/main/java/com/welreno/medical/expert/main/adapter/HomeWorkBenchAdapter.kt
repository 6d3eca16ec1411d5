/*
 * Shows workbench entries in rows inflated from item_workbench, each row taking its icon and label
 * from one HomeWorkBenchBean in the supplied list.
 */
package com.welreno.medical.expert.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.HomeWorkBenchBean

class HomeWorkBenchAdapter(data: MutableList<HomeWorkBenchBean>) :
    BaseQuickAdapter<HomeWorkBenchBean, BaseViewHolder>(R.layout.item_workbench, data) {
    override fun convert(holder: BaseViewHolder, item: HomeWorkBenchBean) {
        // The icon field must hold a drawable resource id.
        holder.setImageResource(R.id.iv_workbench_ic, item.icon)
        holder.setText(R.id.tv_workbench_name, item.name)
    }
}
