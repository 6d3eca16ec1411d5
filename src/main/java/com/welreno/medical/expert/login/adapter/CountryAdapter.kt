/*
 * Lists countries with their dialling codes and highlights the row whose code equals the code
 * passed in, restoring normal colours on every other row.
 */
package com.welreno.medical.expert.login.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.CountryBean

/**
 * The highlight target is fixed when the adapter is built, so showing a different selection needs
 * a new adapter.
 */
class CountryAdapter(data: MutableList<CountryBean>, private val countryCode: String?) :
    BaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.item_country, data) {

    override fun convert(holder: BaseViewHolder, item: CountryBean) {
        holder.setText(R.id.tv_name, item.country)
        holder.setText(R.id.tv_code, item.countryCode)
        // Matching rows get the highlight colour; the others get back their layout's colours, which
        // a recycled row may have lost.
        if (countryCode == item.countryCode) {
            // The colour is looked up once and applied to both the name and the code.
            val color = ContextCompat.getColor(context, R.color.color_0698fe)
            holder.setTextColor(
                R.id.tv_name,
                color
            )
            holder.setTextColor(
                R.id.tv_code,
                color
            )
        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_0c1d31))
            holder.setTextColor(R.id.tv_code, ContextCompat.getColor(context, R.color.color_8595a9))
        }
    }
}
