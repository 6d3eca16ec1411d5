/*
 * Lists medicines with image, name, spec, maker and price, plus an add button whose look depends
 * on whether the item is already added. Each bind counts the added items across the whole data
 * list. The cap of five therefore only shows on a row after that row is rebound once isAdd changes
 * elsewhere.
 */
package com.welreno.medical.expert.im.onlineprescription.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.MedicineBean
import unnamed.DensityUtils
import unnamed.ImageLoader

class MedicineAdapter(data: MutableList<MedicineBean>) : BaseQuickAdapter<MedicineBean, BaseViewHolder>(
    R.layout.item_medicine,
    data
) {

    override fun convert(holder: BaseViewHolder, item: MedicineBean) {

        /*
         * 药品图片&名字&规格&厂家&价格
         */
        //药品图片
        ImageLoader.loadRoundedImage(context,
            item.img,
            holder.getView(R.id.iv_medicine),
            DensityUtils.dp(8f),
            R.drawable.ic_medicine_load_error
        )

        //药品名字
        holder.setText(R.id.tv_medicine_name, item.name)
        holder.setText(R.id.tv_format, item.spec)
        holder.setText(R.id.tv_company, item.factoryName)
        holder.setText(R.id.tv_price, "￥" + item.medicinePrice)


        /*
         * 添加/更改按钮控制
         */

        val btnAdd = holder.getView<TextView>(R.id.tv_add)
        // Counts every item in data with isAdd true, not just the visible rows, and runs again on
        // each bind.
        var selectSize = 0
        data.forEachIndexed { _, bean ->
            if (bean.isAdd == true) {
                selectSize++
            }
        }
        // With five or more added, the button is hidden here, but an added item shows it again
        // below as "更改". E.g. with 5 added, the 5 added rows keep a change button and all other
        // rows have none.
        if (selectSize >= 5) holder.setGone(R.id.tv_add, true)
        else holder.setGone(R.id.tv_add, false)

        if (item.isAdd == true) {
            btnAdd.text = "更改"
            btnAdd.setBackgroundResource(R.drawable.shape_stroke_007aff_r_4)
            btnAdd.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF))
            holder.setVisible(R.id.tv_added, true)
            holder.setGone(R.id.tv_add, false)
        } else {
            btnAdd.text = "添加"
            btnAdd.setBackgroundResource(R.drawable.shape_solid_007aff_r_4)
            btnAdd.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.setGone(R.id.tv_added, true)

        }

    }


}
