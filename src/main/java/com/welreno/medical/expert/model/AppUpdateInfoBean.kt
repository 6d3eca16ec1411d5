/*
 * Holds one Version object as the app-update payload.
 */
package com.welreno.medical.expert.model

data class AppUpdateInfoBean(var version: Version)
