package unnamed

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.welreno.medical.expert.base.MyApplication
import com.welreno.medical.expert.login.LoginPhoneActivity

/**
 * One-key login through the carrier's number authentication. The login screen checks the
 * environment; when the carrier confirms it ("600024"), "next" verifies the typed number by token
 * ("600000") instead of a password or SMS code. Otherwise the user goes on by password or code.
 */
object OneKeyLoginManager {

    interface VerifyTokenListener {
        fun onTokenSuccess(resultJson: String)
        fun onVerifyResult(result: TokenRet)
    }

    var authHelper: PhoneNumberAuthHelper? = null
    var listenerAttached = false
    private var verifyTokenListener: VerifyTokenListener? = null

    private val tokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            verifyTokenListener?.onTokenSuccess(ret)
        }

        override fun onTokenFailed(ret: String) {
            verifyTokenListener?.onVerifyResult(TokenRet.fromJson(ret))
        }
    }

    fun startLogin(activity: Activity) {
        LoginPhoneActivity.start(activity)
    }

    fun checkEnv(type: Int) {
        authHelper = PhoneNumberAuthHelper.getInstance(MyApplication.context, tokenResultListener)
        authHelper?.checkEnvAvailable(type)
    }

    fun setVerifyTokenListener(listener: VerifyTokenListener) {
        verifyTokenListener = listener
        authHelper?.setAuthListener(tokenResultListener)
    }

    fun startVerify() {
        authHelper?.getVerifyToken(5000)
    }
}
