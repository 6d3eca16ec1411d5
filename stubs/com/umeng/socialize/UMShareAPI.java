// Stands in for Umeng share's UMShareAPI (not served): whether a platform's app is installed, and release.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** WeChat and Moments both need the WeChat app. */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            // Any media gets WeChat's install state, whereas Umeng checks each platform's own app.
            activity.getPackageManager().getPackageInfo(SHARE_MEDIA.WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Nothing is held per activity by this stand-in. */
    public void release() {
    }
}
