package com.welreno.medical.expert.model

/**
 * The doctor's switch settings; isVisitorRemind is 1 when visitor reminders are on.
 */
data class DoctorSwitchSettingInfoBean(
    var isVisitorRemind: Int = 0
)
