/*
 * Describes one prescribed medicine with its dosage and usage details.
 */
package com.welreno.medical.expert.model

data class ListBean(
        var mainImage: String? = "",
        var medicineId: Long,
        var medicineName: String,
        var medicineSpec: String,
        var way: String? = "",
        var doctorAdvice: String? = "",
        var dosage: Int?,
        var dosageUnit: String?,
        var frequency: String?,
        var nums: Int,
        var usage: String?,
        var useTime:String = "",
        var isPerfectUsage: Boolean? = false
)
