package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject as AttachmentData

class ConsultEndAttachment : CustomAttachment(83) {

    var content: String? = null
    /**
     * packData and parseData must use this same key.
     */
    private val CONTENT = "doctorContent"


    override fun packData() = AttachmentData().apply {
        put(CONTENT, content)
    }


    override fun parseData(data: AttachmentData) {
        content = data.getString(CONTENT)
    }
}
