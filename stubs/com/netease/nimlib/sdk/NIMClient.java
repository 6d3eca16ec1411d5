// Stands in for the NetEase NIM IM SDK's NIMClient: hands out the services of the in-memory IM (LocalIM).
package com.netease.nimlib.sdk;

public class NIMClient {
    private static boolean notification;
    private static StatusBarNotificationConfig config = new StatusBarNotificationConfig();

    /**
     * Does nothing here, whereas NIM's initSDK starts the SDK.
     */
    public static void initSDK() {
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(LocalIM.INSTANCE);
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NIMClient.config = config;
    }
}
