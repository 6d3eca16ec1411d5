/*
 * get makes a new instance on every call; clear passes the application context to
 * CacheCleaner.clearAll.
 */
package unnamed

import com.welreno.medical.expert.base.MyApplication

/**
 * The app's cached files, dropped when the environment changes.
 */
class AppCache private constructor() {
    fun clear() = CacheCleaner.clearAll(MyApplication.context)

    companion object {
        @JvmStatic
        fun get() = AppCache()
    }
}
