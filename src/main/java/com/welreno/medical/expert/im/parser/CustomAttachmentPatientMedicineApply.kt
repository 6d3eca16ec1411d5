/*
 * Carries a title, a visit apply number and a list of MedicineItemBean, written to and read from a
 * JSON object under the keys title, visitApplyNo and medicineList.
 */
package com.welreno.medical.expert.im.parser

import com.welreno.medical.expert.model.MedicineItemBean
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSON

class CustomAttachmentPatientMedicineApply : CustomAttachment(89) {
    private val TITLE = "title"
    private val VISITAPPLYNO = "visitApplyNo"
    private val MEDICINELIST = "medicineList"
    var title: String? = null
    var visitApplyNo: String? = null
    var medicinelist: MutableList<MedicineItemBean> = ArrayList()

    override fun packData() = JSONObject().apply {
        put(TITLE, title)
        put(VISITAPPLYNO, visitApplyNo)
        // The list is put as objects for fastjson to serialize, and parseData reads it back as
        // text and parses it, so both sides rely on the same MedicineItemBean fields.
        put(MEDICINELIST, medicinelist)
    }

    override fun parseData(data: JSONObject) {
        title = data.getString(TITLE)
        visitApplyNo = data.getString(VISITAPPLYNO)
        // parseData reads the key as a string and parses it as a JSON array of MedicineItemBean.
        medicinelist = JSON.parseArray(data.getString(MEDICINELIST), MedicineItemBean::class.java)
    }
}
