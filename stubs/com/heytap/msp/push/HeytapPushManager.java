// Stands in for OPPO/Heytap push's HeytapPushManager (SDK start-up).
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    /**
     * Empty, so no OPPO push SDK is started.
     */
    public static void init(Context context, boolean debug) {
    }
}
