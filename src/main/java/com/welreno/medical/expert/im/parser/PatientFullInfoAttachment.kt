/*
 * Carries no fields: it packs an empty JSON object and ignores incoming data.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject

class PatientFullInfoAttachment : CustomAttachment(87) {

    override fun packData() = JSONObject()

    override fun parseData(data: JSONObject) {

    }

}
