/*
 * Each test builds one of the app's push receivers or services as a plain object, with no push SDK
 * started. It swaps the object's bridge field (pluginService, pluginReceiver or delegate) for an
 * anonymous subclass that only records its calls into got. It then invokes the app class's
 * callbacks directly. Comparing got with the expected list shows which callbacks are passed on,
 * with which arguments and in what order.
 */
package com.welreno.medical.expert.receiver

import android.content.Context
import android.content.Intent
import cn.jpush.android.service.PluginHuaweiPlatformsService
import cn.jpush.android.service.PluginMeizuPlatformsReceiver
import cn.jpush.android.service.PluginOppoPushService
import cn.jpush.android.service.PluginXiaomiPlatformsReceiver
import com.heytap.msp.push.mode.DataMessage
import com.huawei.hms.push.RemoteMessage
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.vivo.push.model.UPSNotificationMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each vendor receiver hands what it gets to the bridge it holds (JPush plugin or NIM parent). */
@RunWith(RobolectricTestRunner::class)
class VendorPushReceiversTest {
    /**
     * got starts empty in every test because JUnit creates a new instance of the class for each
     * test method.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<Any?>()

    @Test
    fun huaweiMessageAndToken() {
        val s = HWPushMessageService()
        s.pluginService = object : PluginHuaweiPlatformsService() {
            override fun onMessageReceived(m: RemoteMessage?) { got += m }
            override fun onNewToken(t: String?) { got += t }
        }
        val m = RemoteMessage()
        s.onMessageReceived(m)
        s.onNewToken("token-1")
        assertEquals(listOf(m, "token-1"), got)
    }

    @Test
    fun xiaomiArrivedAndClickedButNotPassThrough() {
        val r = MiPushMessageReceiver()
        r.pluginReceiver = object : PluginXiaomiPlatformsReceiver() {
            override fun onReceivePassThroughMessage(c: Context?, m: MiPushMessage?) { got += "arrived" to m }
            override fun onNotificationMessageClicked(c: Context?, m: MiPushMessage?) { got += "clicked" to m }
        }
        val a = MiPushMessage()
        val b = MiPushMessage()
        // This message must not be forwarded at all. The expected list also shows that an arrived
        // notification reaches the plugin through its onReceivePassThroughMessage, the override
        // that records "arrived".
        r.onReceivePassThroughMessage(ctx, MiPushMessage())
        r.onNotificationMessageArrived(ctx, a)
        r.onNotificationMessageClicked(ctx, b)
        assertEquals(listOf("arrived" to a, "clicked" to b), got)
    }

    @Test
    fun oppoDataMessage() {
        val s = OppoAppPushMessageService()
        s.pluginService = object : PluginOppoPushService() {
            override fun processMessage(c: Context?, m: DataMessage?) { got += m }
        }
        val m = DataMessage()
        s.processMessage(ctx, m)
        assertEquals(listOf(m), got)
    }

    /**
     * Unlike OppoAppPushMessageService, this class forwards to a nimlib mixpush
     * OppoPushMessageService held in delegate, not to a JPush plugin.
     */
    @Test
    fun oppoOtherVersionToNimParent() {
        val s = OppoPushMessageService()
        s.delegate = object : com.netease.nimlib.sdk.mixpush.OppoPushMessageService() {
            override fun processMessage(c: Context?, m: DataMessage?) { got += m }
        }
        val m = DataMessage()
        s.processMessage(ctx, m)
        assertEquals(listOf(m), got)
    }

    @Test
    fun vivoToNimParent() {
        val r = VivoPushMessageReceiver()
        // All three VivoPushMessageReceiver callbacks, the raw onReceive with its Intent included,
        // must reach the delegate unchanged and in call order.
        r.delegate = object : com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver() {
            override fun onNotificationMessageClicked(c: Context?, m: UPSNotificationMessage?) { got += m }
            override fun onReceive(c: Context?, i: Intent?) { got += i }
            override fun onReceiveRegId(c: Context?, s: String?) { got += s }
        }
        val m = UPSNotificationMessage()
        val i = Intent("com.vivo.pushclient.action.RECEIVE")
        r.onNotificationMessageClicked(ctx, m)
        r.onReceive(ctx, i)
        r.onReceiveRegId(ctx, "reg-1")
        assertEquals(listOf(m, i, "reg-1"), got)
    }

    @Test
    fun meizuForwards() {
        val r = MeiZuPushReceiver()
        r.pluginReceiver = object : PluginMeizuPlatformsReceiver() {
            override fun onRegister(c: Context?, id: String?) { got += id }
            override fun onNotificationClicked(c: Context?, m: MzPushMessage?) { got += m }
        }
        val m = MzPushMessage()
        // MeiZuPushReceiver is driven through its own forwardRegister and
        // forwardNotificationClicked. These must hand the id and the message to the plugin's
        // onRegister and onNotificationClicked.
        r.forwardRegister(ctx, "mz-1")
        r.forwardNotificationClicked(ctx, m)
        assertEquals(listOf("mz-1", m), got)
    }
}
