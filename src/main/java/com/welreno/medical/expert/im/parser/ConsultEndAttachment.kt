/*
 * Carries one text field that packData and parseData both store under the key doctorContent; 83 is
 * passed to CustomAttachment.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject

class ConsultEndAttachment : CustomAttachment(83) {

    var content: String? = null
    private val CONTENT = "doctorContent"


    override fun packData() = JSONObject().apply {
        put(CONTENT, content)
    }


    override fun parseData(data: JSONObject) {
        content = data.getString(CONTENT)
    }
}
