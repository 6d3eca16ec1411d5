// Stands in for JPush's Xiaomi channel plugin (hands MiPush messages to JPush).
package cn.jpush.android.service;

import android.content.Context;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Both callbacks drop the message rather than forwarding it.
 */
public class PluginXiaomiPlatformsReceiver {
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
