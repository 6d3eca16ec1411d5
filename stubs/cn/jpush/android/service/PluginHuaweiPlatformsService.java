// Stands in for JPush's Huawei channel plugin (hands HMS messages and tokens to JPush).
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {
    /**
     * Drops the message and token instead of passing them to JPush.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
