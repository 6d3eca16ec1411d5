/*
 * Mutable holder pairing a recipelId with a sickness id and its name.
 */
package com.welreno.medical.expert.model

data class TestBean1(
        var recipelId: Int,
        var sicknessId: Int,
        var sicknessName: String
)
