package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject as AttachmentData

class PatientCheckInAttachment : CustomAttachment(88) {

    var doctorContent: String? = null
    /**
     * This key is used both to pack and to parse.
     */
    private val DOCTOR_CONTENT = "doctorContent"


    override fun packData() = AttachmentData().apply {
        put(DOCTOR_CONTENT, doctorContent)
    }


    override fun parseData(data: AttachmentData) {
        doctorContent = data.getString(DOCTOR_CONTENT)
    }

}
