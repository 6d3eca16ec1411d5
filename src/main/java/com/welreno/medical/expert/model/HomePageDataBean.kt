/*
 * Holds three home page counts as strings; only waitInquiryCount is non-null.
 */
package com.welreno.medical.expert.model

data class HomePageDataBean(
    var doctorPatientCount: String?,
    var waitInquiryCount: String,
    var visitCount:String?
)
