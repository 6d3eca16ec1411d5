// Stands in for JPush's OPPO channel plugin (hands Heytap data messages to JPush).
package cn.jpush.android.service;

import android.content.Context;
import com.heytap.msp.push.mode.DataMessage;

public class PluginOppoPushService {
    /**
     * Discards the message instead of handing it to JPush.
     */
    public void processMessage(Context context, DataMessage message) {
    }
}
