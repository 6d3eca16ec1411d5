/*
 * Carries a prescription id, a sickness and a diagnose time as strings, each written and read
 * under the keys recipelId, sickness and diagnoseTime.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject

class PrescriptionAttachment : CustomAttachment(86) {

    var recipelId: String? = null
    var sickness: String? = null
    var diagnoseTime: String? = null
    private val RECIPELID = "recipelId"
    private val SICKNESS = "sickness"
    private val DIAGNOSETIME = "diagnoseTime"

    override fun packData() = JSONObject().apply {
        put(RECIPELID, recipelId)
        put(SICKNESS, sickness)
        put(DIAGNOSETIME, diagnoseTime)
    }


    /**
     * A missing key leaves its field null, since getString returns null for an absent key.
     */
    override fun parseData(data: JSONObject) {
        recipelId = data.getString(RECIPELID)
        sickness = data.getString(SICKNESS)
        diagnoseTime = data.getString(DIAGNOSETIME)
    }
}
