/*
 * Shows an image taken from a file path passed in the intent, uploads it, and then submits the
 * returned address as the user's signature image. start packs the URI and flags into the intent,
 * and getIntentData reads the URI and the avatar flag back. loadData shows the image, then sends
 * it as the multipart field "file". On a non-null upload result it sends the result's url under
 * "signImg" in a second request. A SignatureSubmitCallback receives the outcome of that second
 * request and closes this screen when it succeeds.
 */
package com.welreno.medical.expert.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.PictureSelectionConfig
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityPicturePreviewBinding
import com.welreno.medical.expert.model.UploadBean
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil

/**
 * 图片预览
 */
class PicturePreviewActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys written here must match the ones getIntentData reads, or the URI lookup
         * there finds nothing.
         */
        fun start(context: Context, uri: Uri, imageWidth: Int, imageHeight: Int, isAvatar: Boolean) {
            val intent = Intent(context, PicturePreviewActivity::class.java)
            intent.putExtra("com.ydl.ucrop.OutputUri", uri)
            intent.putExtra("com.ydl.ucrop.ImageWidth", imageWidth)
            intent.putExtra("com.ydl.ucrop.ImageHeight", imageHeight)
            intent.putExtra("is_avatar", isAvatar)
            context.startActivity(intent)
        }
    }

    private lateinit var imageUri: Uri
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Inflated once on first access, and the same instance goes to init in onCreate.
     */
    private val binding: ActivityPicturePreviewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPicturePreviewBinding.inflate(layoutInflater)
    }
    private var isAvatar = true
    override fun getIntentData(intent: Intent): Boolean {
        // The !! throws if the intent carries no URI under this key, so callers must open the
        // screen through start.
        imageUri = intent.getParcelableExtra<Uri>("com.ydl.ucrop.OutputUri")!!
        // If the extra is missing, the flag falls back to true, the same as the field's initial
        // value.
        isAvatar = intent.getBooleanExtra("is_avatar", true)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init()
    }

    override fun initView() {
        initTitle("电子签名")
        mBaseBinding.titleBar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        mBaseBinding.titleBar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBaseBinding.titleBar.vBack.setImageResource(R.mipmap.ic_back_white)
    }

    override fun loadData() {
        val path = imageUri.path
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("图片获取失败，请稍后重试")
            return
        }
        // The isEmpty check above rules out a null path, so this !! cannot throw.
        PictureSelectionConfig.imageEngine.loadImage(this, path!!, binding.previewImage)

        val file = File(path)
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        // ".jpg" is added after the existing file name, so sig.png is uploaded as sig.png.jpg.
        val partFormData = MultipartBody.Part.createFormData("file", file.name + ".jpg", requestBody)

        ApiClient.createService(ApiService::class.java)
                .uploadFile(partFormData)
                .compose(LifecycleTransformer<UploadBean>(this, true, "正在上传电子签名"))
                .subscribe(object : ResultCallback<UploadBean>() {
                    override fun onSuccess(model: UploadBean?) {
                        // A null upload result ends the chain quietly: no toast is shown and the
                        // screen stays open.
                        if (model != null) {
                            ApiClient.createService(ApiService::class.java)
                                    .submitSignature(hashMapOf("signImg" to model.url))
                                    .compose(LifecycleTransformer<String>(this@PicturePreviewActivity))
                                    .subscribe(SignatureSubmitCallback(this@PicturePreviewActivity))
                        }
                    }

                    // A failed upload only shows the server message, and the user stays on the
                    // preview.
                    override fun onFail(code: Int, msg: String?) {
                        ToastUtil.show(msg)
                    }
                })
    }
}
