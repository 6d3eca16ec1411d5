/*
 * Keeps app identifiers set by init and a device OAID that arrives later through the UMConfigure
 * callback. reportPartEvent gathers event, app, device and network fields into a map and hands it
 * to upload, which posts it in the background and returns nothing. init should run before
 * reporting, since appId stays empty until then and oaid stays empty until the callback fires.
 */
package unnamed

import android.os.Build
import com.umeng.commonsdk.UMConfigure
import com.welreno.medical.expert.base.MyApplication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale

/**
 * 设备信息工具类
 *
 */
object DeviceInfo {
    var oaid: String = ""
    var appId: String = ""

    var appName: String = ""

    /**
     * packageName
     */
    var packageName: String = ""

    /**
     * 接口初始化，获取packageName、oaid、appId
     */
    fun init(id: String, name: String) {
        packageName = MyApplication.context.packageName
        appId = id
        appName = name
        // 获取OAID
        UMConfigure.getOaid(MyApplication.context) { s ->
            onOaidReceived(s)
        }
    }

    /**
    oaid变更回调
     */
    private fun onOaidReceived(s : String?) {
        // A null OAID keeps the previous value, which starts as an empty string.
        s?.let {
            oaid = it
        }
    }

    /**
     * 上传设备信息
     */
    fun upload(map: Map<String, Any>) {
        // Only exceptions thrown while building or subscribing the request reach this catch.
        try {
            ApiClient.createServiceWithBaseUrl(ApiService::class.java, ApiClient.legacyApiUrl)
                .post(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上报事件
     */
    fun reportPartEvent(partId: String, position: String, sign1: String) {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["partId"] = partId
        map["position"] = position
        map["sign1"] = sign1
        map["appVersion"] = AppInfo.getInstance().appVersionName
        // Up to Android 9 the helper's device ID is sent; newer versions send oaid, which is empty
        // if the callback has not yet run.
        map["deviceId"] = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) DeviceIdHelper.getDeviceId(MyApplication.context) else oaid
        map["time"] = System.currentTimeMillis()
        map["appId"] = appId
        map["manufacturer"] = Build.BRAND.trim().uppercase(Locale.getDefault())
        map["model"] = Build.MODEL
        map["os"] = "Android"
        map["osVersion"] = Build.VERSION.RELEASE
        // The encoding is inverted: 0 means Wi-Fi is connected, 1 means it is not.
        map["wifi"] = if (ImageUtils.isWifiConnected(MyApplication.context)) 0 else 1
        map["uid"] = UserSession.getUid()

        upload(map)
    }
}
