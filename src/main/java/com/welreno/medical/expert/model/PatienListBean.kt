/*
 * Immutable patient list entry; doctorChoosePatientId is optional and defaults to null.
 */
package com.welreno.medical.expert.model

data class PatienListBean(
    val patientId: String,
    val patientName: String,
    val patientState: String,
    val doctorChoosePatientId:Long?=null
)
