/*
 * Shows the signed-in user's business card (avatar, name, title, department, hospital and QR
 * image) with the screen at full brightness while the page is open. Every button click first
 * snapshots the card layout into qrBitmap. Then it either wraps that snapshot in a UMImage for
 * WeChat sharing, or saves the card to the gallery, asking for storage permission first when it is
 * missing. onDestroy undoes the brightness change and releases the share API tied to this
 * activity.
 */
package com.welreno.medical.expert.main

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityMyQrCodeActivityBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ImageLoader
import unnamed.ImageUtils
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.PermissionCallback
import unnamed.PermissionUtils
import unnamed.ShareManager
import unnamed.PermissionNames

/**
 * 我的二维码名片：展示医生信息与二维码，支持分享与保存图片。
 */
class MyQRCodeActivity : BaseActivity() {
    private val binding by lazy { ActivityMyQrCodeActivityBinding.inflate(layoutInflater) }
    /**
     * Latest card image; it is replaced by the snapshot on each click and again by the value
     * returned from a gallery save.
     */
    private var qrBitmap: Bitmap? = null

    companion object {
        /** 启动二维码名片页面 */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyQRCodeActivity::class.java))
        }
    }

    /** 设置窗口亮度。 */
    private fun setWindowBrightness(brightness: Float) {
        // The attributes object has to be assigned back to window.attributes; changing the
        // returned copy alone does not reach the window.
        val lp = window.attributes
        lp.screenBrightness = brightness
        window.attributes = lp
    }

    /** 初始化标题，并读取当前用户信息渲染名片。 */
    override fun initView() {
        initTitle("二维码名片")
        val userInfoBean = UserSession.getUserInfo()
        // With no stored user, the card keeps whatever the layout defines, and later snapshots
        // capture that empty card.
        if (userInfoBean != null) {
            ImageLoader.loadGenderAvatar(this, userInfoBean.smallImage, binding.ivDoctorAvatar, userInfoBean.gender)
            binding.tvDoctorName.text = userInfoBean.name
            binding.tvDoctorJobTitle.text = userInfoBean.titleName
            binding.tvDoctorOffice.text = userInfoBean.departmentName
            binding.tvHospital.text = userInfoBean.hospitalName
            ImageLoader.loadImage(this, userInfoBean.qrcodeFileUrl, binding.ivQrCode)
        }
    }

    /** 处理分享与保存图片按钮点击，保存时先校验权限。 */
    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        // The snapshot is taken at click time, so an avatar or QR image that has not finished
        // loading is missing from the shared picture.
        qrBitmap = ImageUtils.captureView(binding.clBusinessCard)
        when (v?.id) {
            R.id.ll_share_wechat -> {
                //分享至微信好友
                val image = UMImage(this, qrBitmap)
                ShareManager.shareToWechat(this, SHARE_MEDIA.WEIXIN, image)
            }
            R.id.ll_share_wechat_circle -> {
                //分享至微信朋友圈
                val image = UMImage(this, qrBitmap)
                ShareManager.shareToWechat(this, SHARE_MEDIA.WEIXIN_CIRCLE, image)
            }
            R.id.ll_save_img_local -> {
                //保存图片至本地
                if (!PermissionUtils.hasPermissions(this, PermissionNames.Group.STORAGE)) {
                    // The request is asynchronous: the save runs later in onGranted, and a denial
                    // only shows a toast.
                    PermissionUtils.with(this).permissions(PermissionNames.Group.STORAGE).request(object : PermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            saveQrCodeToGallery()
                        }

                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            super.onDenied(permissions, never)
                            ToastUtil.show("拒绝权限，保存失败")
                        }
                    })
                } else {
                    saveQrCodeToGallery()
                }
            }
        }
    }

    /** 将名片视图保存为图片，文件名带时间戳。 */
    private fun saveQrCodeToGallery() {
        // The name has one-second resolution, like IMG_yyyyMMdd_HHmmss, so two saves within the
        // same second get the same name; Locale.CHINA keeps the digits fixed regardless of device
        // locale.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        // The card view is rendered again here instead of reusing the snapshot taken on click.
        qrBitmap = ImageUtils.saveViewToGallery(binding.clBusinessCard, "IMG_$timeStamp", true)
    }

    /** 初始化时将窗口亮度拉高，退出时 onDestroy 恢复； */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brightness is raised before the layout is set, so the card never shows at normal
        // brightness.
        setWindowBrightness(1f)
        init(binding)
        //分享至微信好友
        binding.llShareWechat.setOnClickListener(this)
        //分享至微信朋友圈
        binding.llShareWechatCircle.setOnClickListener(this)
        //保存图片至本地
        binding.llSaveImgLocal.setOnClickListener(this)
    }

    /** 销毁时还原窗口亮度（-1 = 默认）并释放位图引用。 */
    override fun onDestroy() {
        super.onDestroy()
        setWindowBrightness(-1f)
        qrBitmap = null
        // Releases the share SDK state held for this activity once the page closes.
        UMShareAPI.get(this).release()
    }

}
