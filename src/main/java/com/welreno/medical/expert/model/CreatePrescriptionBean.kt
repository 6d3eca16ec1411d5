/*
 * Mutable data class holding only a non-null recipelId for a prescription.
 */
package com.welreno.medical.expert.model

data class CreatePrescriptionBean(
    var recipelId:Long
)
