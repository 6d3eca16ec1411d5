/*
 * Shows a patient's medicine application in the chat as a title plus a short medicine list drawn
 * by a nested RecyclerView, and opens the full application as a web page on tap. bindContentView
 * stores the attachment in itemBean, builds a fresh adapter and layout manager, and feeds the
 * adapter at most two items. onItemClick reads visitApplyNo from the stored itemBean, so it
 * depends on a prior bind, since reading the lateinit field before then throws.
 */
package com.welreno.medical.expert.im.msgviewholder

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welreno.medical.expert.R
import com.welreno.medical.expert.adapter.AdapterMedicineApply
import com.welreno.medical.expert.im.parser.CustomAttachmentPatientMedicineApply
import com.welreno.medical.expert.web.X5WebActivity
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase

import unnamed.WebUrls

class MsgViewHolderPatientMedicineApply(adapter: BaseMultiItemFetchLoadAdapter<*,*>?) : MsgViewHolderBase(adapter) {
    private lateinit var medicine_title: TextView
    private lateinit var medicine_list: RecyclerView
    private lateinit var adapterMedicine: AdapterMedicineApply
    /**
     * The last bound attachment, written in bindContentView and read again by onItemClick.
     */
    private lateinit var itemBean:CustomAttachmentPatientMedicineApply

    override fun inflateContentView() {
        medicine_title = findViewById(R.id.medicine_title)
        medicine_list = findViewById(R.id.medicine_list)
    }

    override fun bindContentView() {
        this.itemBean = message.attachment as CustomAttachmentPatientMedicineApply;

        medicine_title.text = this.itemBean.title;
        // A new adapter is created on every bind, so no medicine rows carry over from the message
        // this holder showed before.
        adapterMedicine = AdapterMedicineApply()
        medicine_list.layoutManager = LinearLayoutManager(context);
        medicine_list.adapter = adapterMedicine;
        // Show at most the first two medicines in the chat bubble
        if(itemBean.medicinelist.size > 2){
            itemBean.medicinelist?.let {
                // subList returns a view of indices 0 and 1, so a list of five medicines shows
                // only the first two.
                adapterMedicine.updateMedicineList(it.subList(0,2))
            }
        }else{
            itemBean.medicinelist?.let {
                adapterMedicine.updateMedicineList(it)
            }
        }

        setAvatarRightInVisible()
        hideItemBg()
    }

    override fun getContentResId(): Int {
        return R.layout.im_nim_patient_medicine_apply_layout
    }
    override fun onItemClick() {
        X5WebActivity.start(context, WebUrls.medicineApplyUrl()+"?visitApplyNo="+itemBean.visitApplyNo + "&hideNavBar=1");
    }

}
