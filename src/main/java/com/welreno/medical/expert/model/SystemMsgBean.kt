/*
 * One system message; bizType, bizId and readTime are nullable, and all other fields are required.
 */
package com.welreno.medical.expert.model

data class SystemMsgBean(
    var bizType: Int?,//业务类型
    var bizId: String?,//业务id
    var content: String,//内容
    var createTime: String,//创建时间
    var msgId: Long,//消息ID
    var read: Boolean,//是否已读
    var readTime: String?,//读取时间
    var title: String//标题
)
