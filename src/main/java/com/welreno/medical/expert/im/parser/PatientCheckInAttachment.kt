/*
 * Carries one doctorContent text that packData writes and parseData reads under the same key; 88
 * goes to CustomAttachment.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject

class PatientCheckInAttachment : CustomAttachment(88) {

    var doctorContent: String? = null
    private val DOCTOR_CONTENT = "doctorContent"


    override fun packData() = JSONObject().apply {
        put(DOCTOR_CONTENT, doctorContent)
    }


    override fun parseData(data: JSONObject) {
        doctorContent = data.getString(DOCTOR_CONTENT)
    }

}
