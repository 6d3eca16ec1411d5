/*
 * Mutable data class holding a consultation's dialog and inquiry flags, remaining times and
 * identifiers, with generated equality and copy.
 */
package com.welreno.medical.expert.model

data class ConsultStatusBean(
        var canDialog:Int,
        var dialogIng:Int,
        var dialogStatus :Int,//会话状态
        var dialogStatusName :String,//会话状态名称
        var inquiryOrderId:Long?,//问诊单Id
        var recipelId: Long?,//处方单据id
        var inquiryOrderNo :String?,//问诊单号
        var inquiryIng :Int,
        var status :Int?,
        var statusName :String?,
        var surplusInquiryTime : Long,//剩余问诊时间
        var surplusDialogTime:Long ,//剩余建档时间
        var doctorGiveDialogButtonText:String ,
        var userDoctorDialogId:Long, //医生申请会话的id
        var patientId :Long,
        var visitApplyNo: Long? = 0
)
