/*
 * All message fields are nullable; only unReadTotalCount is a required non-null Int.
 */
package com.welreno.medical.expert.model

data class SystemMsgUnReadBean(
    var msgId: Int?,
    var title: String?,
    var bizType: Int?,
    var bizId: String?,
    var createTime: String?,
    var unReadTotalCount:Int
)
