/*
 * Mutable data class holding one medicine entry's days, dosage with unit, frequency, usage,
 * timing, quantity and advice.
 */
package com.welreno.medical.expert.model

data class TestBean(
        var days: Int,
        var doctorAdvice: String,
        var dosage: Int,
        var dosageUnit: String,
        var frequency: String,
        var medicineId: Int,
        var nums: Int,
        var usage: String,
        var useTime: String
)
