/*
 * Tests the main screen for a signed-in user. It covers which tab opens, the home counts and
 * tiles, the signature panel, message sessions, behaviour offline and with late answers, the
 * system message list, the me tab and the QR card. Each tab is reached by its fragment tag and
 * bound through its view binding. Data is loaded from the Backend asynchronously, so most checks
 * wait with idleUntil before asserting. Some steps call the API directly and then post an EventBus
 * event, to trigger the same refresh that another screen would.
 */
package com.welreno.medical.expert.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.P2PMessageActivity
import com.welreno.medical.expert.set.SetActivity
import com.welreno.medical.expert.databinding.FragmentHomeBinding
import com.welreno.medical.expert.databinding.FragmentMeBinding
import com.welreno.medical.expert.databinding.FragmentMessageBinding
import com.welreno.medical.expert.main.adapter.MessageAdapter
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.main.adapter.SystemMsgAdapter
import com.welreno.medical.expert.web.X5WebActivity
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.PermissionNames
import unnamed.UserSession
import unnamed.WebUrls

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() = signIn()

    /**
     * The tab index is nested in a "bundle" extra. A tab of 0 adds no extra, and the screen opens
     * on home.
     */
    private fun main(tab: Int = 0): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (tab > 0) intent.putExtra("bundle", Bundle().apply { putInt("tab", tab) })
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * The !! fails the test if the tab's fragment has not been added.
     */
    private fun MainActivity.tab(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun chooseAction(label: String) {
        val actions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_actions)
        // Looks up the label's position in the action dialog's data and taps that row.
        actions.row((actions.adapter as com.welreno.medical.expert.main.adapter.MessageMoreActionsAdapter).data.indexOf(label)).performClick()
    }

    @Test
    fun opensOnTheRequestedTab() {
        assertEquals("home", main().findViewById<MainTabHost>(R.id.tab_host).currentTabTag)
        assertEquals("message", main(2).findViewById<MainTabHost>(R.id.tab_host).currentTabTag)
        assertEquals("me", main(3).findViewById<MainTabHost>(R.id.tab_host).currentTabTag)
        val tabs = main().findViewById<MainTabHost>(R.id.tab_host)
        (tabs.withId(R.id.tv_tab)[1].parent as View).performClick()
        assertEquals("message", tabs.currentTabTag)
        val pushed = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(android.net.Uri.parse(WebUrls.msgPageUrl()))
        // An intent whose data is the message page URL makes the main screen open a web screen
        // with that URL.
        val opened = shadowOf(Robolectric.buildActivity(MainActivity::class.java, pushed).setup().get()).nextStartedActivity
        assertEquals(WebUrls.msgPageUrl(), opened.getStringExtra("url"))
    }

    @Test
    fun homeShowsTheDoctorAndTheCounts() {
        val home = FragmentHomeBinding.bind(main().tab("home"))
        assertEquals("李明", home.tvDoctorName.text.toString())
        // Waits only for the first count. The other two are asserted straight after, so they must
        // arrive in the same answer.
        idleUntil { home.tvWaitInquiryCount.text.toString() == "3" }
        assertEquals("3", home.tvMyPatientCount.text.toString())
        assertEquals("2", home.tvWaitMedicineCount.text.toString())
    }

    @Test
    fun homeTilesAndCustomerServiceOpenTheirScreens() {
        val main = main()
        val home = FragmentHomeBinding.bind(main.tab("home"))
        // Workbench tile 3 opens the QR card. Tile 0 opens the inquiry management page with the
        // nav bar hidden.
        home.rvWorkbench.row(3).performClick()
        assertEquals(MyQRCodeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        home.rvWorkbench.row(0).performClick()
        assertEquals(WebUrls.inquiryManagementUrl() + "?hideNavBar=1", shadowOf(main).nextStartedActivity.getStringExtra("url"))
        assertEquals("联系客服", (home.llContractService.getChildAt(0) as TextView).text)
        home.llContractService.performClick()
        assertEquals(P2PMessageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun signaturePanelFollowsGetSignStatusAndIsStored() {
        // A stored status of 2 is overwritten by the server's answer, which stores 0 and shows the
        // upload prompt.
        UserSession.saveUserInfo(UserSession.getUserInfo()!!.apply { signStatus = 2 })
        val home = FragmentHomeBinding.bind(main().tab("home"))
        idleUntil { home.tvUnderReview.text.toString() == "待上传" }
        assertEquals(View.VISIBLE, home.llElectronicSignature.visibility)
        assertEquals("去上传 >", home.tvUploadSignature.text.toString())
        assertEquals(0, UserSession.getUserInfo()!!.signStatus)
        // A submitted signature (as PicturePreviewActivity does) refreshes the panel to "under review".
        ApiClient.createService(ApiService::class.java).submitSignature(hashMapOf("signImg" to "x")).blockingFirst()
        // Posting this event after the submission must switch the panel's button to the "view"
        // state.
        EventBus.getDefault().post(EventBean("update_electronic_signature", true))
        idleUntil { home.tvUploadSignature.text.toString() == "去查看 >" }
    }

    @Test
    fun messagesPinDeleteAndReadAll() {
        val main = main(2)
        val msg = FragmentMessageBinding.bind(main.tab("message"))
        val adapter = msg.rvMessage.adapter as MessageAdapter
        fun names() = adapter.data.map { it.toName }
        val point = main.findViewById<MainTabHost>(R.id.tab_host).withId(R.id.tv_point)[1] as TextView
        idleUntil { names().size == 5 && point.visibility == View.VISIBLE }
        // The two fixed rows come first, followed by the three patient sessions. The tab badge
        // shows 3 unread messages.
        assertEquals(listOf("系统消息", "在线客服", "张伟", "陈静", "赵磊"), names())
        assertEquals("3", point.text.toString())
        msg.rvMessage.row(0).performLongClick()
        // A long press on the system message row opens no action dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
        msg.rvMessage.row(2).performClick()
        assertEquals(P2PMessageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        msg.rvMessage.row(4).performLongClick()
        chooseAction("消息置顶")
        // Pinning the last session moves it to third place, just behind the two fixed rows.
        idleUntil { names() == listOf("系统消息", "在线客服", "赵磊", "张伟", "陈静") }

        msg.rvMessage.row(4).performLongClick()
        chooseAction("删除会话")
        idleUntil { names() == listOf("系统消息", "在线客服", "赵磊", "张伟") }

        msg.ivMessageMore.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_message_all_read).performClick()
        // Marking all as read through the popup sets the first row's unread count to 0 and hides
        // the tab badge.
        idleUntil { adapter.data[0].unReadNum == 0 && point.visibility == View.GONE }

        // Deletes the session now at index 2, which is the pinned one, directly on the Backend.
        // The posted event then makes the list reload without it.
        ApiClient.createService(ApiService::class.java).deleteSession(mapOf("toUid" to adapter.data[2].toUid)).blockingFirst()
        EventBus.getDefault().post(EventBean("update_refresh_msg_list", 1))
        idleUntil { names() == listOf("系统消息", "在线客服", "张伟") }
    }

    @Test
    fun offlineMessagesReloadOnceTheServerAnswers() {
        Backend.start().stop()
        val msg = FragmentMessageBinding.bind(main(2).tab("message"))
        // With the server stopped, the list is hidden and an error text with a reload button
        // shows. A tap after restarting reloads all five sessions.
        idleUntil { msg.tvErrorMsg.text.toString() == "当前无网络~" }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(msg.refreshMessage.visibility, msg.tvReload.visibility))
        Backend.start()
        msg.tvReload.performClick()
        idleUntil { msg.refreshMessage.visibility == View.VISIBLE && msg.rvMessage.adapter!!.itemCount == 5 }
        assertEquals(View.GONE, msg.llEmpty.visibility)
    }

    @Test
    fun aSessionListArrivingAfterTheTabIsGoneIsDropped() {
        val main = main(2)
        val tab = main.supportFragmentManager.findFragmentByTag("message")!!
        idleUntil { (FragmentMessageBinding.bind(tab.requireView()).rvMessage.adapter as MessageAdapter).data.size == 5 }
        val answered = Backend.calls("getSessionList")
        EventBus.getDefault().post(EventBean("update_refresh_msg_list", 1))
        // Sleeps up to 5 s until the Backend has counted a new session-list call. The refresh is
        // then in flight, and the extra 200 ms lets its answer come back.
        repeat(100) { if (Backend.calls("getSessionList") == answered) Thread.sleep(50) }
        Thread.sleep(200)
        // The fragment is removed before its late answer is delivered. The test passes only if
        // handling that answer throws nothing and leaves the activity running.
        main.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(main.isFinishing)
    }

    @Test
    fun bannerWhenNotificationsAreOff() {
        // With notifications disabled, the message tab shows the banner, and its button opens the
        // app's notification settings.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = main(2)
        val msg = FragmentMessageBinding.bind(main.tab("message"))
        assertEquals(View.VISIBLE, msg.llPushClose.visibility)
        msg.tvOpenMessagePush.performClick()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun systemMessagesListAndReadOne() {
        val screen = Robolectric.buildActivity(SystemMsgActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_system_msg)
        val adapter = list.adapter as SystemMsgAdapter
        idleUntil { adapter.data.size == 5 }
        // The entry at index 2 is a prescription message (bizType 2) that has not been read yet.
        val prescription = adapter.data[2]
        assertEquals(2, prescription.bizType)
        assertEquals(false, prescription.read)
        list.row(2).performClick()
        // Tapping it marks it read and opens the prescription page for its bizId with the nav bar
        // hidden.
        idleUntil { prescription.read }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(X5WebActivity::class.java.name, opened.component!!.className)
        assertEquals(WebUrls.recipelUrl() + "?recipelId=${prescription.bizId}&hideNavBar=1", opened.getStringExtra("url"))

        Backend.start().stop()
        val refresh = screen.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_system_msg)
        // With the server stopped, both refresh and load-more must fail with a toast, let the
        // spinner settle back to idle and leave the five rows in place.
        for (pull in listOf({ refresh.autoRefresh() }, { refresh.autoLoadMore() })) {
            val toasts = ShadowToast.shownToastCount()
            assertTrue(pull())
            // Moves the clock a second so the pull starts and its request goes out. The two
            // seconds after the toast let the spinner finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idleUntil { ShadowToast.shownToastCount() > toasts }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.state)
        }
        Backend.start()
        assertEquals(5, adapter.data.size)
    }

    @Test
    fun meHidesAndShowsTheBalance() {
        val main = main(3)
        val me = FragmentMeBinding.bind(main.tab("me"))
        assertEquals("李明", me.tvDoctorName.text.toString())
        idleUntil { me.tvBalance.text.toString() == "1286.50" }
        me.ivBalanceHide.performClick()
        assertEquals("****", me.tvBalance.text.toString())
        // Moves the clock a second so the second tap is not dropped as a repeat. It must reveal
        // the balance again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        me.ivBalanceHide.performClick()
        assertEquals("1286.50", me.tvBalance.text.toString())
        me.tvSet.performClick()
        assertEquals(SetActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun qrCardSharesAndSaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val card = Robolectric.buildActivity(MyQRCodeActivity::class.java).setup().get()
        assertEquals("李明", card.findViewById<TextView>(R.id.tv_doctor_name).text.toString())
        // The QR card sets the window to full brightness.
        assertEquals(1f, card.window.attributes.screenBrightness)
        assertEquals(listOf("保存图片", "微信好友", "朋友圈"), listOf(R.id.ll_save_img_local, R.id.ll_share_wechat, R.id.ll_share_wechat_circle)
            .map { (card.findViewById<ViewGroup>(it).getChildAt(0) as TextView).text })
        val declared = card.packageManager.getPackageInfo(card.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // The manifest must declare the storage permission group and audio recording.
        assertTrue(declared.toList().containsAll(PermissionNames.Group.STORAGE.toList() + Manifest.permission.RECORD_AUDIO))
        card.findViewById<View>(R.id.ll_share_wechat).performClick()
        // The first share button only shows a toast, because the target app is not installed under
        // Robolectric.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        card.findViewById<View>(R.id.ll_save_img_local).performClick()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        // Saving shows a toast and broadcasts a media-scanner intent.
        assertFalse(shadowOf(card.application).broadcastIntents.none { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE })
    }

    @Test
    fun signaturePanelPicksAPictureAndCropsIt() {
        val main = main()
        val home = FragmentHomeBinding.bind(main.tab("home"))
        idleUntil { home.tvUnderReview.text.toString() == "待上传" }
        home.tvUploadSignature.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_album).performClick()
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(main).nextStartedActivity.component!!.className)
        // Calls the picture selector's static result listener with a fake picked path, standing in
        // for the selector screen.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(mutableListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = "/sdcard/sign.png" }))
        val crop = shadowOf(main).nextStartedActivity
        assertEquals(com.welreno.medical.expert.crop.CropActivity::class.java.name, crop.component!!.className)
        // The crop screen receives that picked path as its input URI.
        assertEquals("/sdcard/sign.png", crop.getParcelableExtra<android.net.Uri>("com.ydl.ucrop.InputUri")!!.path)
    }
}
