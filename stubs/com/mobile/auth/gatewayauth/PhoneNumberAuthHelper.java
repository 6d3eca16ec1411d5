// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth), which asks the
// carrier's gateway over mobile data whether this SIM's number can be verified or used for one-key
// login. No carrier gateway is reachable here, so the environment check and every token request
// report "unavailable" (600025) to the listener and the app falls back to typed-in phone login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        fail("终端环境检查失败");
    }

    /**
     * The timeout is ignored and the failure comes at once, whereas the SDK uses it as the time
     * limit for its gateway request.
     */
    public void getVerifyToken(int timeout) {
        fail("无法连接运营商网关");
    }

    private void fail(String msg) {
        if (listener == null) return;
        try {
            listener.onTokenFailed(new JSONObject().put("code", "600025").put("msg", msg).toString());
        } catch (Exception e) {
            ExceptionProcessor.processException(e);
        }
    }
}
