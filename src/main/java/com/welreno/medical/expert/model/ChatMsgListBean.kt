/*
 * Groups before, nomal and topData, each defaulting to a new instance.
 */
package com.welreno.medical.expert.model

data class ChatMsgListBean(
    var before: BeforeData = BeforeData(),
    var nomal: NormalData = NormalData(),
    var topData: TopData = TopData()
)
