/*
 * Stores the IM SDK's status-bar notification options as three booleans in Preferences.store().
 * Every read builds a fresh StatusBarNotificationConfig.
 */
package com.welreno.medical.expert.im.util

import com.netease.nimlib.sdk.StatusBarNotificationConfig
import unnamed.Preferences

/** The IM notification settings, kept in Preferences.store(). */
object UserPreferences {
    private const val HIDE_CONTENT = "im_hide_content"
    private const val RING = "im_ring"
    private const val VIBRATE = "im_vibrate"

    fun getStatusConfig() = StatusBarNotificationConfig().apply {
        // Unset keys fall back to showing content, with ring on and vibrate on.
        hideContent = Preferences.store().decodeBool(HIDE_CONTENT, false)
        ring = Preferences.store().decodeBool(RING, true)
        vibrate = Preferences.store().decodeBool(VIBRATE, true)
    }

    fun setStatusConfig(config: StatusBarNotificationConfig) {
        // The three fields are written separately, and ring and vibrate reuse the single-key
        // setters.
        Preferences.store().encode(HIDE_CONTENT, config.hideContent)
        setRingToggle(config.ring)
        setVibrateToggle(config.vibrate)
    }

    fun setRingToggle(on: Boolean) {
        Preferences.store().encode(RING, on)
    }

    fun setVibrateToggle(on: Boolean) {
        Preferences.store().encode(VIBRATE, on)
    }
}
