/*
 * Mutable data class pairing an Int type with a DataBean status payload.
 */
package com.welreno.medical.expert.model

data class CustomNotificationBean(
        var type:Int,
        var data:DataBean
)
