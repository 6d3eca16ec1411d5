// Stands in for JPush's Meizu channel plugin (hands Meizu push callbacks to JPush).
package cn.jpush.android.service;

import android.content.Context;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Every callback here ignores its arguments, whereas JPush's plugin passes them on to JPush.
 */
public class PluginMeizuPlatformsReceiver {
    public void onRegister(Context context, String pushId) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }
}
