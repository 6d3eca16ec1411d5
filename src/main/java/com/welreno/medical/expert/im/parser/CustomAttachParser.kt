/*
 * Turns the JSON of a custom message into a typed attachment, picking the class from the integer
 * "type" and filling it from the "data" object.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

/** Custom messages of types 81–89 into their attachments; any other type is kept out of the list like 82. */
class CustomAttachParser : MsgAttachmentParser {
    override fun parse(json: String): MsgAttachment {
        val obj = JSONObject.parseObject(json)
        val attachment = when (obj.getIntValue("type")) {
            81 -> GraphicConsultAttachment()
            83 -> ConsultEndAttachment()
            86 -> PrescriptionAttachment()
            87 -> PatientFullInfoAttachment()
            88 -> PatientCheckInAttachment()
            89 -> CustomAttachmentPatientMedicineApply()
            else -> FilterCustomAttachment()
        }
        // A missing or null "data" becomes an empty object, so parseData always gets a non-null
        // argument. A missing "type" reads as 0 and takes the else branch.
        attachment.parseData(obj.getJSONObject("data") ?: JSONObject())
        return attachment
    }
}
