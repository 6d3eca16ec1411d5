/*
 * Mutable holder for a medicine's name, spec and requested quantity.
 */
package com.welreno.medical.expert.model

class MedicineItemBean {
    var medicineName: String = ""
    var medicineSpec: String = ""
    var medicineApplyNumber: Int? = 0
}
