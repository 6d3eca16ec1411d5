/*
 * Holds a list of chat messages, which defaults to an empty mutable list.
 */
package com.welreno.medical.expert.model

data class BeforeData(
    var data: ArrayList<ChatMsgBean> = ArrayList()
)
