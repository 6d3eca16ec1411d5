package unnamed

import android.app.Activity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.welreno.medical.expert.main.MainActivity
import com.welreno.medical.expert.model.LoginResponseBean

/**
 * After a successful login: keeps the session, signs the IM in with the account the server gave
 * (uid / hxpwd), opens the main screen and closes the login screens.
 */
object LoginHelper {

    fun onLoginSuccess(bean: LoginResponseBean, activity: Activity, fromVerificationCode: Boolean) {
        UserSession.saveLogin(bean)
        NIMClient.getService(AuthService::class.java).login(LoginInfo(bean.uid, bean.hxpwd))
        MainActivity.launcher.start(activity)
        BaseActivityManager.finishAllActivities()
    }
}
