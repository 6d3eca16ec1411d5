/*
 * Carries one set of chat message fields as a mutable data class. Every field has a default, so an
 * instance can be built with no arguments and filled in field by field later.
 */
package com.welreno.medical.expert.model

/**
 * The id fields default to the string "0" and isBusy defaults to 1, unlike the other Int fields,
 * which default to 0.
 */
data class ChatMsgBean (
        var unReadNum:Int = 0,
        var chat_type: Int = 1,
        var content:String = "",
        var doctorId:String = "0",
        var ds:Int = 0,
        var head:String = "",
        var is_read:Int = 0,
        var is_top:Int = 0,
        var listenOrderCount:Int = 0,
        var ls:Int = 0,
        var orderCount:Int = 0,
        var time:String = "",
        var timestamp:Long = 0,
        var title:String = "",
        var toName:String = "",
        var toUid:String = "0",
        var type:Int = 0,
        var utype:Int = 0,
        var timeStr:String = "",
        var isBusy:Int = 1,
        var doctorTitle:String = "",
        var isThreeItem:Boolean = false,
        var listenOrderStatus:Int = 0,
        var orderStatus:Int = 0
)
