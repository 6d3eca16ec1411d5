/*
 * Wraps a mutable list of ChatMsgBean items, starting from an empty list.
 */
package com.welreno.medical.expert.model

import java.util.ArrayList

data class NormalData (
        var data:ArrayList<ChatMsgBean> = ArrayList()
)
