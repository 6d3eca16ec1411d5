/*
 * Pairs a medicine category id with its category name.
 */
package com.welreno.medical.expert.model

data class MedicineTypeBean(
        var medicineCateId: Int,   //分类id
        var name: String             //分类名
)
