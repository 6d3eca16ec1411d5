// Stands in for the NetEase NIM IM SDK's MixPushService.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {
    InvocationFuture<Void> setPushShowNoDetail(boolean hide);
}
