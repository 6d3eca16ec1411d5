package unnamed

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * Shares an image to WeChat (friends or Moments) through Umeng share; says so when WeChat is
 * not installed.
 */
object ShareManager {
    @JvmStatic
    fun shareToWechat(activity: Activity, media: SHARE_MEDIA, image: UMImage) {
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            ToastUtil.show("未安装微信")
            return
        }
        ShareAction(activity).setPlatform(media).withMedia(image).share()
    }
}
