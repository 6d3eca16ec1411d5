/*
 * Base for custom message attachments. toJson wraps the subclass's packData result together with
 * its type, whatever the send flag is, and parseData rebuilds the fields on the receiving side.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * A custom message's attachment: on the wire {"type": type, "data": packData()}; CustomAttachParser reads it
 * back through parseData.
 */
abstract class CustomAttachment(val type: Int) : MsgAttachment {
    abstract fun packData(): JSONObject?

    abstract fun parseData(data: JSONObject)

    override fun toJson(send: Boolean): String = JSONObject().fluentPut("type", type).fluentPut("data", packData()).toJSONString()
}
