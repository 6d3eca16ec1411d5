package unnamed

import com.welreno.medical.expert.base.MyApplication

/**
 * The installed app's version, as the manifest gives it.
 */
class AppInfo private constructor() {

    val appVersionName: String = MyApplication.context.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    } ?: ""

    fun getVersionName() = appVersionName

    fun getVersion() = appVersionName

    companion object {
        private val shared by lazy { AppInfo() }

        @JvmStatic
        fun getInstance() = shared

        @JvmStatic
        fun get() = shared
    }
}
