// Stand-in for the Aliyun number-authentication SDK's exception sink (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public final class ExceptionProcessor {
    public static void processException(Throwable t) {
        t.printStackTrace();
    }
}
