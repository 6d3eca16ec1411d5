// Stands in for the JPush Android SDK's JPushInterface (the SDK is not served and would reach JPush's
// servers): init and a registration id made once on this device and kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class JPushInterface {
    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences p = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = p.getString("registration_id", null);
        if (id == null) {
            // A random UUID trimmed to 19 hex characters and stored on the device, unlike JPush,
            // whose registration id comes from its servers.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            p.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
