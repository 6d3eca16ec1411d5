package unnamed

import com.google.gson.Gson
import com.welreno.medical.expert.model.LoginResponseBean
import com.welreno.medical.expert.model.UserInfoBean

/**
 * The signed-in doctor: login data and profile, kept in Preferences.store(). The phone number
 * survives a logout so the login screen can offer it again.
 */
object UserSession {
    private const val UID = "uid"
    private const val ACCESS_TOKEN = "access_token"
    private const val HXPWD = "hxpwd"
    private const val USER_INFO = "user_info"
    private const val PHONE = "phone"

    fun saveLogin(bean: LoginResponseBean) {
        Preferences.store().run {
            encode(UID, bean.uid)
            encode(ACCESS_TOKEN, bean.accessToken)
            encode(HXPWD, bean.hxpwd)
            encode(PHONE, bean.userInfo.phone)
        }
        saveUserInfo(bean.userInfo)
    }

    fun saveUserInfo(info: UserInfoBean?) {
        Preferences.store().encode(USER_INFO, Gson().toJson(info))
    }

    fun getUserInfo(): UserInfoBean? =
        Gson().fromJson(Preferences.store().decodeString(USER_INFO, null), UserInfoBean::class.java)

    fun isLogin() = getAccessToken().isNotEmpty()

    @JvmStatic
    fun getUid(): String = Preferences.store().decodeString(UID, "")!!

    @JvmStatic
    fun getAccessToken(): String = Preferences.store().decodeString(ACCESS_TOKEN, "")!!

    fun getHxpwd(): String = Preferences.store().decodeString(HXPWD, "")!!

    fun getDoctorId(): String? = getUserInfo()?.doctorId

    fun getSavedPhone(): String? = Preferences.store().decodeString(PHONE, null)

    fun logout() {
        Preferences.store().removeValuesForKeys(arrayOf(UID, ACCESS_TOKEN, HXPWD, USER_INFO))
    }

    /** Forgets everything the session keeps, the saved phone number too. */
    fun clearCache() {
        Preferences.store().removeValuesForKeys(arrayOf(UID, ACCESS_TOKEN, HXPWD, USER_INFO, PHONE))
    }
}
