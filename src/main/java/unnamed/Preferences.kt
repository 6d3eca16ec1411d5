package unnamed

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store and the environment (development / test / prod) the app talks to.
 */
object Preferences {
    fun store(): MMKV = MMKV.defaultMMKV()

    fun current(): String? = store().decodeString("current_environment", "development")
}
