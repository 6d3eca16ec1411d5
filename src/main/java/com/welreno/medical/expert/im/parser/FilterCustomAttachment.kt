/*
 * Holds no data: packData yields null and parseData ignores its input.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject

class FilterCustomAttachment : CustomAttachment(82) {
    override fun parseData(data: JSONObject) {
        //空实现
    }

    override fun packData(): JSONObject? {
        return null
    }
}
