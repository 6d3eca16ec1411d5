// Stands in for Umeng share's ShareAction (not served): hands the image to the WeChat app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * The platform is ignored, so every share goes to the WeChat app. Umeng instead shares to the
     * platform that was chosen.
     */
    public ShareAction setPlatform(SHARE_MEDIA media) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public void share() {
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.getBitmap(), "share", null);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage(SHARE_MEDIA.WECHAT_PACKAGE);
        activity.startActivity(intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url)));
    }
}
