/*
 * Receives JSON commands from page script, parses each into an H5JsBean and dispatches on its
 * action name to screens, chats, account cancellation, signature upload or a mini-program launch,
 * all against the hosting X5WebActivity. The activity given at construction is shared by every
 * handler for the bridge's lifetime. Android calls JavascriptInterface methods on a background
 * thread, so the handlers that show dialogs or start the cancellation request are posted with
 * runOnUiThread; the others call the activity directly from that thread.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welreno.medical.expert.R
import com.welreno.medical.expert.crop.UploadElectronicSignatureDialog
import com.welreno.medical.expert.im.MyP2PMoreListener
import com.welreno.medical.expert.im.SessionHelper
import com.welreno.medical.expert.im.onlineprescription.DiagnosisActivity
import com.welreno.medical.expert.main.MyQRCodeActivity
import com.welreno.medical.expert.model.H5JsBean
import com.welreno.medical.expert.web.X5WebActivity

class JsBridge(x5WebActivity: X5WebActivity) {

    private var activity: X5WebActivity = x5WebActivity

    /**
     * Created on the first message and reused for every later one.
     */
    private val gson: Gson by lazy { GsonBuilder().create() }

    private fun handleCommand(jsData: H5JsBean) {

        when {
            // A url starting with http (which also covers https) takes precedence over any action
            // name, and the page opened is the address in cmd.params.url; a null url fails the
            // check and falls through to the action switch.
            jsData.url?.startsWith("http") == true -> {
                X5WebActivity.openUrl(activity, jsData.cmd?.params?.url)
            }
            else -> {
                // A null or unlisted action name matches no branch, so the command is ignored.
                when (jsData.cmd?.action_name) {
                    "back" -> {
                        activity.onBackPressed()
                    }
                    "down_refresh" -> {
                        // A missing switch value turns pull-down refresh off.
                        activity.isPullDownRefresh = jsData.cmd?.params?.switch ?: false
                    }
                    "modify_recipel" ->
                        if (jsData.cmd?.params?.recipelId == 0L) {
                            //插入处方
                            DiagnosisActivity.launch(activity, jsData.cmd?.params?.inquiryOrderId)
                        } else {
                            //打开处方
                            DiagnosisActivity.launch(activity,jsData.cmd?.params?.recipelId,2)
                        }
                    "goRecipel" -> {
                        //重开处方
                        DiagnosisActivity.launch(activity, jsData.cmd?.params?.visitApplyNo, 3)
                    }
                    "account_cancellation" -> {
                        // The request is built and subscribed on the UI thread, where its
                        // lifecycle-bound transformer is attached to the activity.
                        activity.runOnUiThread { cancelAccount() }
                    }
                    "toDoctorQRCode" -> {
                        MyQRCodeActivity.start(activity)
                    }
                    "toExpertServiceCall" -> {
                        // Opens a chat with the fixed account 17 and no patient id, using the same
                        // account for the more-options listener.
                        SessionHelper.startP2PSession(
                            activity,
                            "17",
                            null,
                            null,
                            MyP2PMoreListener("17", 1, "客服小灵", 1))
                    }
                    "chat" -> {
                        // toUid is both the chat target and the listener's account; patientId,
                        // userName and utype come from the same params and may be null.
                        SessionHelper.startP2PSession(
                            activity,
                            jsData.cmd?.params?.toUid,
                            null,
                            jsData.cmd?.params?.patientId,
                            MyP2PMoreListener(jsData.cmd?.params?.toUid, 1, jsData.cmd?.params?.userName, jsData.cmd?.params?.utype)
                        )
                    }
                    "select_img" ->
                        activity.runOnUiThread {
                            // The bridge is passed so the dialog and picker callbacks reach the
                            // activity through it.
                            showSignatureDialog(this@JsBridge)
                        }
                    "toWXApplet"->{
                        // Builds a request for the released mini-program whose path is the page's
                        // url with the current doctor id appended, so url pages/home and doctor id
                        // 12 give pages/home?doctorId=12.
                        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" //小程序的原始ID
                        req.path = "${jsData.cmd?.params?.url}?doctorId=${UserSession.getDoctorId()}"  //拉起小程序的path
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE   //0->正式版、1->测试版、2->体验版
                        api.sendReq(req) //打开小程序
                    }
                }
            }
        }

    }

    // 注销账号
    private fun cancelAccount() {
        // Sends the cancellation with the fixed argument 2 to the legacy base URL; on failure only
        // a toast with the server message appears and the session is left as it was.
        ApiClient.createServiceWithBaseUrl(ApiService::class.java, ApiClient.legacyApiUrl)
            .cancelAccount(2)
            .compose(LifecycleTransformer(activity, true, "正在注销账号"))
            .subscribe(object : ResultCallback<Boolean>() {
                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }

                // Local cache, the IM login and the user session are cleared before the login
                // screen starts, and finishAllExceptLast runs only after that screen has been
                // launched.
                override fun onSuccess(response: Boolean?) {
                    UserSession.clearCache() // 清除缓存
                    NIMClient.getService(AuthService::class.java).logout()
                    UserSession.logout()
                    // 进入一键登录页重新登录
                    OneKeyLoginManager.startLogin(activity)
                    BaseActivityManager.finishAllExceptLast()
                }

            }
            )
    }

    /**
     * Exposed to page script, with one JSON command per call; malformed JSON makes fromJson throw
     * back into the bridge call before any handler runs.
     */
    @JavascriptInterface
    fun sendDataToOC(params: String) {
        LogUtil.e("js", params)
        handleCommand(gson.fromJson(params, H5JsBean::class.java))
    }

    // 显示签名按钮点击
    private fun showSignatureDialog(bridge: JsBridge) {
        // 点击显示上传签名图片dialog
        val dialog = UploadElectronicSignatureDialog()
        // The dialog is shown with an empty tag and its listener is attached right after, in the
        // same call.
        dialog.show(bridge.activity.supportFragmentManager, "")
        dialog.setOnSelectListener(object : UploadElectronicSignatureDialog.OnSelectListener {
            // SELECT_FILE opens a single-image gallery pick with the app's picture style, and any
            // other type opens the camera; either way the first returned item goes to the dialog
            // to crop.
            override fun onSelect(type: Int) {
                // 调用相册
                if (type == UploadElectronicSignatureDialog.SELECT_FILE) {
                    PictureSelector.create(bridge.activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.create())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>) {
                                dialog.cropImage(bridge.activity, result[0])
                            }

                            // Cancelling the gallery does nothing here.
                            override fun onCancel() {
                            }
                        })
                } else {

                    // The camera path sets no theme or selection mode, unlike the gallery path.
                    PictureSelector.create(bridge.activity)
                        .openCamera(PictureMimeType.ofImage()) // 图片
                        .imageEngine(PictureImageEngine.create())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>) {
                                dialog.cropImage(bridge.activity, result[0])
                            }

                            // Cancelling the camera does nothing here.
                            override fun onCancel() {
                            }
                        })
                }
            }
        })
    }
}
