/*
 * Holds a prescription's medicines, sickness rows, advice and suggested follow-up visit; every
 * property is required and non-null.
 */
package com.welreno.medical.expert.model

data class  InquiryRecipelInfoResponse(
        var medicineList: List<ListBean>,
        var medicineOrderId: Long,
        var recipelAdvice: String,
        var recipelId: Long,
        var sicknessList: List<Rows>,
        var suggestSubsequentVisitTime: Long,
        var suggestSubsequentVisitTip: String
)
