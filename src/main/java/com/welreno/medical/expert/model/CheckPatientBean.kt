/*
 * Wraps a patient list that stays null when not supplied.
 */
package com.welreno.medical.expert.model

data class CheckPatientBean(
    val patientList: List<PatienListBean>? = null
)
