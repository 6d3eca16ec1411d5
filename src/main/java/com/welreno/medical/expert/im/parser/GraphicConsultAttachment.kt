/*
 * Carries consultation details (title, name, gender name, age, main suit, inquiry order id), each
 * packed and parsed under its own JSON key, with 81 passed to CustomAttachment.
 */
package com.welreno.medical.expert.im.parser

import com.alibaba.fastjson.JSONObject

class GraphicConsultAttachment : CustomAttachment(81) {

    private val TITLE = "title"
    private val NAME = "name"
    private val GENDER_NAME = "genderName"
    private val AGE = "age"
    private val MAIN_SUIT = "mainSuit"
    private val INQUIRY_ORDER_ID = "inquiryOrderId"

    var title: String? = null
    var name: String? = null
    var genderName: String? = null
    var age = 0
    var mainSuit: String? = null
    var inquiryOrderId: String? = null

    override fun packData() = JSONObject().apply {
        put(TITLE, title)
        put(NAME, name)
        put(GENDER_NAME, genderName)
        put(AGE, age)
        put(MAIN_SUIT, mainSuit)
        put(INQUIRY_ORDER_ID, inquiryOrderId)
    }

    override fun parseData(data: JSONObject) {
        title = data.getString(TITLE)
        name = data.getString(NAME)
        genderName = data.getString(GENDER_NAME)
        // age is a non-null Int, so incoming data needs the age key: getInteger returns null when
        // the key is missing, and the assignment then throws.
        age = data.getInteger(AGE)
        mainSuit = data.getString(MAIN_SUIT)
        inquiryOrderId = data.getString(INQUIRY_ORDER_ID)
    }
}
