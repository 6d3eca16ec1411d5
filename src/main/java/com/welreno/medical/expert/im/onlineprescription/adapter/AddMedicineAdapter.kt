/*
 * Binds each MedicineBean to an added-medicine row showing a rounded image, name, spec, quantity
 * and a usage text. convert then either shows that text with a modify view, or hides it behind a
 * supply view. It writes the outcome back into the item's isPerfectUsage, so binding a row changes
 * the list's data.
 */
package com.welreno.medical.expert.im.onlineprescription.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.MedicineBean
import unnamed.DensityUtils
import unnamed.ImageLoader

class AddMedicineAdapter(data: MutableList<MedicineBean>) : BaseQuickAdapter<MedicineBean, BaseViewHolder>(
    R.layout.item_add_medicine,
    data
) {

    override fun convert(holder: BaseViewHolder, item: MedicineBean) {

        /*
         * 药品图片和名字：底部介绍（用法用量）
         */
        //药品图片
        ImageLoader.loadRoundedImage(context,
            item.img,
            holder.getView(R.id.iv_medicine),
            DensityUtils.dp(8f),
            R.drawable.ic_medicine_load_error
        )

        //药品名字
        holder.setText(R.id.tv_medicine, item.name)
        // Spec and count get fixed prefixes; e.g. nums 2 shows as "x2".
        holder.setText(R.id.tv_format, "规格：" + item.spec)
        holder.setText(R.id.tv_medicine_count, "x" + item.nums)


        /*
         * 用法用量：有用法时放在最前面
         */
        val medicineDes = if (!TextUtils.isEmpty(item.way)) {
            "用法用量：${item.way}，${item.frequency}，${item.dosage}${item.dosageUnit}/次，" +
                    "服药时间${item.useTime}，${item.usage}"
        } else {
            "用法用量：${item.frequency}，${item.dosage}${item.dosageUnit}/次，" +
                    "服药时间${item.useTime}，${item.usage}"
        }
        /*
        判断用法用量是否为完整
         */
        var usageNull = if (item.isPerfectUsage == true) {
            // Only frequency is tested here, so the other usage fields may be empty while the
            // description still shows.
            item.frequency.isNullOrEmpty()
        } else false
        // True hides the description and the modify view and shows the supply view; false does the
        // reverse. Both branches set all three views because rows are recycled. The next line sets
        // isPerfectUsage from the modify view, so it ends equal to usageNull: true with an empty
        // frequency stays true, and true with a frequency set becomes false.
        if (usageNull) {
            holder.setGone(R.id.tv_medicine_des, true)
            holder.setVisible(R.id.tv_supply_medicine, true)
            holder.setGone(R.id.tv_modify_medicine, true)
        } else {
            holder.setGone(R.id.tv_medicine_des, false)
            holder.setVisible(R.id.tv_supply_medicine, false)
            holder.setGone(R.id.tv_modify_medicine, false)
        }
        //判断用法用量是否为完整
        item.isPerfectUsage = holder.getView<TextView>(R.id.tv_modify_medicine).visibility != View.VISIBLE
        holder.setText(R.id.tv_medicine_des, medicineDes)
    }

}
