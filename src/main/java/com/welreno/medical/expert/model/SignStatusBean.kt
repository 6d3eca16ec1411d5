package com.welreno.medical.expert.model

/**
 * 签约状态
 */
data class SignStatusBean(
    var doctorId: Long,//医生ID
    var signImg: String?,//签约图片
    var signStatus: Int,//签约状态
    var signStatusFailReason: String,//签约状态失败原因
    var signStatusName: String//签约状态名称
)
