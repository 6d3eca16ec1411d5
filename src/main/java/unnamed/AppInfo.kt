/*
 * Reads the version name once, when the lazily built shared instance is first requested, and turns
 * a null versionName into an empty string.
 */
package unnamed

import com.welreno.medical.expert.base.MyApplication

/**
 * The installed app's version, as the manifest gives it.
 */
class AppInfo private constructor() {

    val appVersionName: String = MyApplication.context.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    } ?: ""

    companion object {
        private val shared by lazy { AppInfo() }

        @JvmStatic
        fun getInstance() = shared
    }
}
