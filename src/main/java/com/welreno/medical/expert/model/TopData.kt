/*
 * Wraps a list of ChatMsgBean, starting as a fresh empty ArrayList when none is passed.
 */
package com.welreno.medical.expert.model

import java.util.ArrayList

data class TopData(
        var data: ArrayList<ChatMsgBean> = arrayListOf()
)
