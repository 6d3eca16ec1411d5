package com.welreno.medical.expert.im

import android.content.Context

object NimSDKOptionConfig {
    /** The app's external cache folder, or its internal one when there is no external storage. */
    fun getAppCacheDir(context: Context): String = (context.externalCacheDir ?: context.cacheDir).absolutePath
}
