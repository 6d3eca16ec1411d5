/*
 * Mutable sickness entry with a selection index and flag, implementing java.io.Serializable.
 */
package com.welreno.medical.expert.model

import java.io.Serializable

data class Rows(
    var sicknessId: Long,
    var sicknessName: String,
    var selectIndex: Int,
    var isSelect: Boolean
) : Serializable
