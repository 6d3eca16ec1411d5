// Stands in for MMKV (com.tencent.mmkv, Tencent's key-value store): its native library cannot load here,
// so the calls the app makes keep their values in SharedPreferences, written synchronously as MMKV does.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Only the application context is kept, and the returned directory is never created or used.
     * MMKV itself loads its native library and opens its store under that root.
     */
    public static String initialize(Context c) {
        context = c.getApplicationContext();
        return c.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) editor.remove(key);
        editor.commit();
    }
}
