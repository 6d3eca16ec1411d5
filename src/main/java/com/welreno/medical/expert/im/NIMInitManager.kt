package com.welreno.medical.expert.im

import com.welreno.medical.expert.im.util.IMConfigUtils

object NIMInitManager {
    /** Hands the IM the notification settings the user chose (ring, vibrate, hidden content). */
    fun init(register: Boolean) {
        if (register) IMConfigUtils.updateConfig()
    }
}
