// Stands in for the NetEase NIM IM SDK's HWPushMessageService (its Huawei push channel; this IM pushes nothing).
package com.netease.nimlib.sdk.mixpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.hms.push.RemoteMessage;

public class HWPushMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
