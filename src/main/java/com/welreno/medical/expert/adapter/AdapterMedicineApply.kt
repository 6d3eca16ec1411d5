/*
 * Shows a list of medicine entries in a RecyclerView, one row per MedicineItemBean, using the
 * im_message_item_medicine_apply layout. The list starts empty and is swapped out whole by
 * updateMedicineList, which redraws every row. For each position, onBindViewHolder fills the name,
 * the spec (behind a label prefix) and the applied count (behind an "x").
 */
package com.welreno.medical.expert.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.MedicineItemBean

class AdapterMedicineApply : RecyclerView.Adapter<AdapterMedicineApply.ViewHolder>(){
    /**
     * Nullable only by type. It starts as an empty list, so getItemCount returns 0 until
     * updateMedicineList is called.
     */
    private var medicineItems:MutableList<MedicineItemBean>? = ArrayList()
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.medicine_name)
        val countView: TextView = itemView.findViewById(R.id.medicine_count)
        val specView: TextView = itemView.findViewById(R.id.medicine_spec)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameView.text = medicineItems?.get(position)?.medicineName
        holder.specView.text = "规则:" + medicineItems?.get(position)?.medicineSpec
        holder.countView.text = "x" + medicineItems?.get(position)?.medicineApplyNumber
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.im_message_item_medicine_apply, parent, false)
        return ViewHolder(view)
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show on screen only after another notify call.
     */
    fun updateMedicineList(data: MutableList<MedicineItemBean>) {
        medicineItems = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return medicineItems?.size ?: 0
    }
}
