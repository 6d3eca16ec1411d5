/*
 * Exercises the doctor's one-to-one chat screen and its actions. Each test logs in and clears the
 * patient's history. It then opens P2PMessageActivity through SessionHelper from a throwaway
 * activity and waits until ChatFragment's static consultation fields are filled. Incoming messages
 * are fed through LocalIM.INSTANCE. What the screen shows is read by laying out the message list
 * and collecting visible TextView texts, and what was sent is read back from MsgService. The
 * controller kept in chat is torn down after each test, unless the test already did so and set
 * chat to null.
 */
package com.welreno.medical.expert.im

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.Gson
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.welreno.medical.expert.model.LoginResponseBean
import com.welreno.medical.expert.model.UserInfoBean
import com.welreno.uikit.business.uinfo.UserInfoHelper
import com.welreno.medical.expert.fragment.LoadingDialogFragment
import org.robolectric.android.controller.ActivityController
import unnamed.UserSession
import com.netease.nimlib.sdk.LocalIM
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.onlineprescription.DiagnosisActivity
import com.welreno.medical.expert.im.parser.PatientFullInfoAttachment
import com.welreno.medical.expert.im.parser.ConsultEndAttachment
import com.welreno.medical.expert.im.parser.FilterCustomAttachment
import com.welreno.medical.expert.im.parser.GraphicConsultAttachment
import com.welreno.medical.expert.im.parser.PatientCheckInAttachment
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.web.X5WebActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.NoticeDialog
import unnamed.PatientSelectDialog
import unnamed.ReconfirmDialog
import unnamed.WebUrls
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Every helper default points at this account; setUp clears its history and registers it under
     * the name the title bar shows.
     */
    private val patient = "u2001"
    /**
     * Filled by onEvent only while the test is registered on EventBus, in the order the events are
     * posted.
     */
    private val events = ArrayList<EventBean>()
    private var chat: ActivityController<P2PMessageActivity>? = null

    companion object {
        /**
         * Kept in the companion, so it outlasts a single test instance, and NimInitConfig.init
         * runs only when setUp finds it false.
         */
        private var started = false
    }

    @Subscribe
    fun onEvent(event: EventBean) {
        events.add(event)
    }

    @Before
    fun setUp() {
        Backend.start()
        if (!started) NimInitConfig.init(RuntimeEnvironment.getApplication(), true)
        started = true
        // Sign status 2 lets the prescription action proceed;
        // prescriptionNeedsSignatureThenCompletePatientInfo switches to 0 to get the signature
        // toast instead.
        signed(2)
        NIMClient.getService(AuthService::class.java).login(LoginInfo("d1001", "token"))
        // Only this account's history is cleared, so tests using another account rely on it having
        // no stored messages.
        LocalIM.INSTANCE.clearChattingHistory(patient, SessionTypeEnum.P2P)
        LocalIM.INSTANCE.addUser(patient, "张伟", "")
    }

    @After
    fun tearDown() {
        // Does nothing when no chat was opened, or when a test already destroyed it and set chat
        // to null, so an activity is never destroyed twice.
        chat?.pause()?.stop()?.destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        // Unlike returning quietly, a timeout after about 100 rounds of 50 ms fails the test here.
        fail("timed out")
    }

    private fun signed(status: Int) =
        UserSession.saveUserInfo(Gson().fromJson("""{"name":"李医生","smallImage":"","signStatus":$status}""", UserInfoBean::class.java))

    private fun openChat(account: String = patient): P2PMessageActivity {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The listener carries the title the bar shows; starting the session only records an
        // intent on opener, which the next line turns into a real activity.
        SessionHelper.startP2PSession(opener, account, null, null, MyP2PMoreListener(account, 1, "张伟", 1))
        chat = Robolectric.buildActivity(P2PMessageActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        // This static on ChatFragment stays 0 until the consultation has loaded, so waiting on it
        // also readies the fields checked in openChatShowsPatientAndConsultation.
        waitFor { ChatFragment.mUserDoctorDialogId != 0L }
        return chat!!.get()
    }

    private fun tapAction(chat: Activity, title: Int) {
        // Every child of the action row is cast to TextView, and exactly one must match the title
        // string; no match or two matches make single() throw.
        val actions = chat.findViewById<LinearLayout>(R.id.actionsLayout)
        (0 until actions.childCount).map { actions.getChildAt(it) as TextView }.single { it.text == chat.getString(title) }.performClick()
    }

    /** Taps a patient in the picker that the prescription action shows, and returns the picker's texts. */
    private fun pickPatient(row: Int): List<String> {
        // The picker appears only after its patients load, so the wait comes before its
        // RecyclerView is read.
        waitFor { (ShadowDialog.getLatestDialog() as? PatientSelectDialog)?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_patient)
        // Texts are collected before the tap, so the returned list reflects the picker as it was
        // shown.
        return texts(list).also { list.getChildAt(row).performClick() }
    }

    private fun texts(activity: Activity) = texts(activity.findViewById<View>(R.id.messageListView))

    private fun laidOut(list: View) = list.apply {
        // A RecyclerView has no child rows until it is measured and laid out; 1080 by 5000 px is
        // tall enough to bind every message these tests create.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    private fun texts(list: View): List<String> {
        laidOut(list)
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Collected in pre-order with children in index order; only a view's own visibility is
            // checked, not its parents'.
            if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return out
    }

    private fun stored(account: String = patient): List<IMMessage> {
        var result: List<IMMessage> = emptyList()
        // The result is read on the line after this call, so it holds the messages only if the
        // callback has already run; otherwise the empty list comes back.
        NIMClient.getService(MsgService::class.java).queryMessageList(account, SessionTypeEnum.P2P, 0, 100)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, r: List<IMMessage>?, e: Throwable?) {
                    result = r.orEmpty()
                }
            })
        return result
    }

    @Test
    fun openChatShowsPatientAndConsultation() {
        val chat = openChat()
        assertEquals("张伟", chat.findViewById<TextView>(R.id.title_bar_title).text.toString())
        assertEquals("问诊中", chat.findViewById<TextView>(R.id.title_bar_sub_title).text.toString())
        assertEquals(8001L, ChatFragment.mInquiryOrderId)
        assertEquals(7001L, ChatFragment.visitApplyNo)
        assertTrue(ChatFragment.mIsFullInfo)
    }

    @Test
    fun incomingCardsAndTextsShowAndUnreadCounts() {
        val chat = openChat()
        LocalIM.INSTANCE.receive(MessageBuilder.createCustomMessage(patient, SessionTypeEnum.P2P, PatientCheckInAttachment().apply { doctorContent = "张伟已报到" }))
        LocalIM.INSTANCE.receive(MessageBuilder.createCustomMessage(patient, SessionTypeEnum.P2P, FilterCustomAttachment()))
        LocalIM.INSTANCE.receive(MessageBuilder.createTextMessage(patient, SessionTypeEnum.P2P, "医生您好"))
        // The FilterCustomAttachment card adds no text, so only the check-in content and the plain
        // text appear, in arrival order.
        assertEquals(listOf("张伟已报到", "医生您好"), texts(chat))
        MsgReceiveHelper.reQueryUnreadNumber {}
        // While the chat is open, its messages count as read and the unread number stays 0; once
        // the screen is destroyed, a new message raises it to 1.
        assertEquals(0, MsgReceiveHelper.getUnNum(patient))
        // Called directly, with chat cleared on the next line, so the After method does not
        // destroy the same activity a second time.
        tearDown()
        this.chat = null
        LocalIM.INSTANCE.receive(MessageBuilder.createTextMessage(patient, SessionTypeEnum.P2P, "在吗"))
        assertEquals(1, MsgReceiveHelper.getUnNum(patient))
    }

    @Test
    fun consultCardShowsPatientAndOpensItsPage() {
        val chat = openChat()
        LocalIM.INSTANCE.receive(MessageBuilder.createCustomMessage(patient, SessionTypeEnum.P2P, GraphicConsultAttachment().apply {
            name = "张伟"; genderName = "男"; age = 35; mainSuit = "咳嗽三天"; inquiryOrderId = "8001"
        }))
        assertTrue(texts(chat).containsAll(listOf("张伟", "男", "35岁", "咳嗽三天")))
        // The card opens its web page with the attachment's inquiryOrderId, e.g. 8001, appended as
        // a query together with hideNavBar=1.
        chat.findViewById<View>(R.id.message_item_content).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(X5WebActivity::class.java.name, intent.component!!.className)
        assertEquals(WebUrls.graphicConsultUrl() + "?inquiryOrderId=8001&hideNavBar=1", intent.getStringExtra("url"))
    }

    @Test
    fun sentTextIsStoredAndShown() {
        val chat = openChat()
        chat.findViewById<EditText>(R.id.editTextMessage).setText("按时服药")
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        // The message is the only one in the cleared history, is shown once, and the input box is
        // emptied after sending.
        assertEquals("按时服药", stored().single().content)
        assertEquals(listOf("按时服药"), texts(chat))
        assertEquals("", chat.findViewById<EditText>(R.id.editTextMessage).text.toString())
    }

    @Test
    fun pickedPictureIsSentAndShown() {
        val chat = openChat()
        // Three bytes are enough, since only the stored path and the presence of a thumbnail view
        // are checked.
        val file = File(chat.cacheDir, "tongue.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        tapAction(chat, R.string.input_panel_photo)
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(chat).nextStartedActivity.component!!.className)
        // The picker screen is never run; its result goes straight to the static listener, which
        // the photo tap above must have set.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = file.path }))
        assertEquals(file.path, (stored().single().attachment as ImageAttachment).path)
        assertNotNull(laidOut(chat.findViewById(R.id.messageListView)).findViewById<ImageView>(R.id.message_item_thumb))
    }

    @Test
    fun prescriptionActionPicksPatientThenOpensDiagnosis() {
        val chat = openChat()
        // Row 0 carries visit application 7001, and row 1 none, which the intent shows as the
        // getLongExtra default 0; the patient id extra is "2001" or "2002", from row + 1.
        for ((row, visit) in listOf(0 to 7001L, 1 to 0L)) {
            tapAction(chat, R.string.text_online_prescription)
            // The picker lists a header and each patient's name and state, and it must be the same
            // on both passes.
            assertEquals(listOf("开药申请", "张伟", "正在沟通", "张小雨"), pickPatient(row))
            (ShadowDialog.getLatestDialog() as ReconfirmDialog).findViewById<View>(R.id.tv_ok).performClick()
            val intent = shadowOf(chat).nextStartedActivity
            assertEquals(DiagnosisActivity::class.java.name, intent.component!!.className)
            assertEquals("200${row + 1}", intent.getStringExtra(DiagnosisActivity.PATIENTID))
            assertEquals(visit, intent.getLongExtra(DiagnosisActivity.VISIT_APPLY_NO, 0))
        }
    }

    @Test
    fun prescriptionNeedsSignatureThenCompletePatientInfo() {
        val chat = openChat("u2003")
        // Switched after the chat is open, and the toast still appears, so the status is read no
        // earlier than the tap.
        signed(0)
        tapAction(chat, R.string.text_online_prescription)
        pickPatient(0)
        assertEquals("请上传电子签名", ShadowToast.getTextOfLatestToast())
        signed(2)
        tapAction(chat, R.string.text_online_prescription)
        pickPatient(0)
        (ShadowDialog.getLatestDialog() as NoticeDialog).findViewById<View>(R.id.tv_ok).performClick()
        // For u2003 the second attempt shows a NoticeDialog, and confirming it sends exactly one
        // PatientFullInfoAttachment into that chat.
        assertTrue(stored("u2003").single().attachment is PatientFullInfoAttachment)
    }

    @Test
    fun overDiagnosisActionSendsConsultEnd() {
        val chat = openChat()
        tapAction(chat, R.string.text_over_diagnosis)
        (ShadowDialog.getLatestDialog() as ReconfirmDialog).findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(stored().single().attachment is ConsultEndAttachment)
        assertEquals(listOf("本次问诊已结束"), texts(chat))
    }

    @Test
    fun draftIsKeptForTheNextOpening() {
        openChat().findViewById<EditText>(R.id.editTextMessage).setText("明天复查")
        // The activity is finished and destroyed before reopening, so the draft has to come from
        // storage outside it.
        chat!!.get().finish()
        tearDown()
        assertEquals("明天复查", openChat().findViewById<EditText>(R.id.editTextMessage).text.toString())
    }

    @Test
    fun deleteHistoryClearsServerAndList() {
        val chat = openChat()
        LocalIM.INSTANCE.receive(MessageBuilder.createTextMessage(patient, SessionTypeEnum.P2P, "医生您好"))
        chat.findViewById<View>(R.id.title_bar_more).performClick()
        // The more-actions dialog is a fragment whose transaction commits on the main looper, so
        // the looper is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<ChattingMoreActionDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tv_delete_chat_history).performClick()
        waitFor { stored().isEmpty() }
        assertEquals(emptyList<String>(), texts(chat))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedDeleteKeepsHistoryAndClosesTheProgress() {
        val chat = openChat()
        LocalIM.INSTANCE.receive(MessageBuilder.createTextMessage(patient, SessionTypeEnum.P2P, "医生您好"))
        // Stopping the backend makes the delete request fail; it is started again once the toast
        // arrives, so later steps reach it.
        Backend.start().stop()
        chat.findViewById<View>(R.id.title_bar_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        chat.supportFragmentManager.fragments.filterIsInstance<ChattingMoreActionDialog>().single().requireView().findViewById<View>(R.id.tv_delete_chat_history).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        Backend.start()
        assertTrue(chat.supportFragmentManager.fragments.none { it is LoadingDialogFragment })
        assertEquals(listOf("医生您好"), texts(chat))
    }

    @Test
    fun chatUsersShowTheirOwnNamesAndTheDoctorHisStoredOne() {
        val chat = openChat()
        // This login gives the doctor's account d1001 its stored name, which the title lookup must
        // return alongside the patient's own.
        UserSession.saveLogin(Gson().fromJson("""{"uid":"d1001","userInfo":{"name":"李医生"}}""", LoginResponseBean::class.java))
        chat.findViewById<EditText>(R.id.editTextMessage).setText("按时服药")
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        assertEquals(listOf("按时服药"), texts(chat))
        assertEquals("张伟", UserInfoHelper.getUserTitleName(patient, SessionTypeEnum.P2P))
        assertEquals("李医生", UserInfoHelper.getUserTitleName("d1001", SessionTypeEnum.P2P))
    }

    @Test
    fun consultNotificationsPostTheirEvents() {
        val chat = openChat()
        EventBus.getDefault().register(this)
        // Type 91 must post update_consult_order_status and type 92 update_talk_status, each with
        // its statusName as extra; the subtitle ends on the last one.
        for ((type, name) in listOf(91 to "已结束", 92 to "已关闭")) {
            LocalIM.INSTANCE.receiveCustomNotification(CustomNotification().apply {
                sessionId = patient
                sessionType = SessionTypeEnum.P2P
                content = """{"type":$type,"data":{"status":50,"statusName":"$name"}}"""
            })
        }
        EventBus.getDefault().unregister(this)
        assertEquals(listOf("update_consult_order_status", "update_talk_status"), events.map { it.type })
        assertEquals(listOf("已结束", "已关闭"), events.map { it.extra })
        assertEquals("已关闭", chat.findViewById<TextView>(R.id.title_bar_sub_title).text.toString())
    }

    @Test
    fun teamChatRefusesToSendOutsideATeam() {
        // A bare FragmentActivity hosts the team fragment for t1, which these tests never set up
        // as a team, so sendMessage refuses and returns false.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val team = TeamMessageFragment().apply {
            arguments = Bundle().apply {
                putString("account", "t1")
                putSerializable("type", SessionTypeEnum.Team)
            }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, team).commitNow()
        assertFalse(team.sendMessage(MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "大家好")))
        assertEquals("您已不在该群，不能发送消息", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun complainAndBlockAnswerAndClose() {
        val chat = openChat()
        // The dialog is reopened on each pass, since the assertion below requires each action to
        // close it.
        for ((id, answer) in listOf(R.id.tv_feed_back to "投诉成功", R.id.tv_pull_back to "拉黑成功")) {
            chat.findViewById<View>(R.id.title_bar_more).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            chat.supportFragmentManager.fragments.filterIsInstance<ChattingMoreActionDialog>().single().requireView().findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(answer, ShadowToast.getTextOfLatestToast())
            assertTrue(chat.supportFragmentManager.fragments.none { it is ChattingMoreActionDialog })
        }
    }

    @Test
    fun aClosedChatLeavesNoConsultationForLaterPrescriptions() {
        openChat()
        // Destroying the chat must reset every static consultation field on ChatFragment, so a
        // later prescription is not tied to this patient.
        chat!!.pause().stop().destroy()
        chat = null
        assertEquals(listOf(0L, 0L, false, null),
            listOf(ChatFragment.mUserDoctorDialogId, ChatFragment.mInquiryOrderId, ChatFragment.mIsFullInfo, ChatFragment.visitApplyNo))
    }

    @Test
    fun serviceChatHasItsTitleAndAsksForTheMicrophone() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Account "17" takes the title passed in the listener, and opening it must request only
        // RECORD_AUDIO.
        SessionHelper.startP2PSession(opener, "17", null, null, MyP2PMoreListener("17", 1, "客服小灵", 1))
        chat = Robolectric.buildActivity(P2PMessageActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        assertEquals("客服小灵", chat!!.get().findViewById<TextView>(R.id.title_bar_title).text.toString())
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), shadowOf(chat!!.get()).lastRequestedPermission.requestedPermissions.toList())
    }
}
