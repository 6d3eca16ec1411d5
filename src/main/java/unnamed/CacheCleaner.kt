package unnamed

import android.content.Context

/**
 * Empties the app's cache folders (images, web pages, temporary files).
 */
object CacheCleaner {
    @JvmStatic
    fun clearAll(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
