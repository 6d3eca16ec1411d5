package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject as AttachmentData

class PatientFullInfoAttachment : CustomAttachment(87) {

    /**
     * The payload is empty and parseData reads nothing, so only the type 87 carries meaning.
     */
    override fun packData() = AttachmentData()

    override fun parseData(data: AttachmentData) {

    }

}
