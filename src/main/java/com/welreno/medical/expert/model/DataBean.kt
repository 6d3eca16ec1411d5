/*
 * Mutable data class holding an Int status with its name string, used by CustomNotificationBean.
 */
package com.welreno.medical.expert.model

data class DataBean(
    var status : Int,
    var statusName :String
)
