package com.welreno.medical.expert.im

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.base.BaseMessageActivity
import com.welreno.medical.expert.im.parser.ConsultEndAttachment
import com.welreno.medical.expert.im.parser.CustomAttachment
import com.welreno.medical.expert.im.parser.PatientFullInfoAttachment
import com.welreno.medical.expert.model.ConsultStatusBean
import com.welreno.medical.expert.model.EventBean
import com.welreno.uikit.api.NimUIKitImpl
import com.welreno.uikit.business.session.helper.MessageListPanelHelper
import com.welreno.uikit.business.session.module.list.MsgAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.BaseAction
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.SessionCustomization

/**
 * The chat of one session: its stored messages and those sent or arriving later in a list, and an input panel
 * with text, send and the action grid. The statics describe the consultation of the open chat; the
 * prescription screens read them.
 */
open class ChatFragment : Fragment() {
    companion object {
        var mUserDoctorDialogId = 0L
        var mInquiryOrderId = 0L
        var mIsFullInfo = false
        var visitApplyNo: Long? = null
    }

    @JvmField
    var sessionId: String? = null
    lateinit var sessionType: SessionTypeEnum
    var containerId = 0
    lateinit var messageListPanel: MessageListPanel
    lateinit var inputPanel: InputPanel
    private val msgService get() = NIMClient.getService(MsgService::class.java)
    private val incomingObserver = Observer<List<IMMessage>> { messageListPanel.onIncomingMessage(it) }
    private val statusObserver = Observer<IMMessage> { messageListPanel.onMsgStatus(it) }
    private val clearObserver = MessageListPanelHelper.LocalMessageObserver { if (it == sessionId) messageListPanel.clear() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nim_message_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sessionId = requireArguments().getString("account")
        sessionType = requireArguments().getSerializable("type") as SessionTypeEnum
        messageListPanel = MessageListPanel(view.findViewById(R.id.messageListView))
        inputPanel = InputPanel(view, (requireArguments().getSerializable("customization") as SessionCustomization?)?.actions.orEmpty())
        registerObservers(true)
        loadConsultStatus()
    }

    override fun onDestroyView() {
        registerObservers(false)
        clearConsult()
        super.onDestroyView()
    }

    private fun registerObservers(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, register)
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, register)
        if (register) EventBus.getDefault().register(this) else EventBus.getDefault().unregister(this)
    }

    open fun isAllowSendMessage(message: IMMessage) = true

    fun sendMessage(message: IMMessage): Boolean {
        if (!isAllowSendMessage(message)) return false
        msgService.sendMessage(message, false)
        messageListPanel.onMsgSend(message)
        return true
    }

    private fun sendCustomMessage(attachment: CustomAttachment) =
        sendMessage(MessageBuilder.createCustomMessage(sessionId, sessionType, attachment))

    /** Who the consultation is with and which order it runs under; its state shows under the title. */
    private fun loadConsultStatus() {
        clearConsult()
        ApiClient.createService(ApiService::class.java).getConsultStatus(sessionId!!)
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<ConsultStatusBean>() {
                override fun onSuccess(data: ConsultStatusBean?) {
                    data ?: return
                    mUserDoctorDialogId = data.userDoctorDialogId
                    mInquiryOrderId = data.inquiryOrderId ?: 0L
                    mIsFullInfo = data.patientId != 0L
                    visitApplyNo = data.visitApplyNo
                    showStatus(data.statusName)
                }

                override fun onFail(code: Int, msg: String?) {
                }
            })
    }

    /** A closed chat leaves no consultation behind for the prescription screens. */
    private fun clearConsult() {
        mUserDoctorDialogId = 0L
        mInquiryOrderId = 0L
        mIsFullInfo = false
        visitApplyNo = null
    }

    private fun showStatus(text: String?) {
        (activity as? BaseMessageActivity)?.setSubTitle(text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBean) {
        when (event.type) {
            "update_full_patient_info" -> sendCustomMessage(PatientFullInfoAttachment())
            "update_consult_status" -> sendCustomMessage(ConsultEndAttachment().apply { content = "本次问诊已结束" })
            "update_consult_order_status", "update_talk_status" -> showStatus(event.extra)
        }
    }

    inner class MessageListPanel(private val list: RecyclerView) {
        private val items = ArrayList<IMMessage>()
        private val adapter = MsgAdapter(items)

        init {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            msgService.queryMessageList(sessionId, sessionType, 0, 100).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    add(result.orEmpty())
                }
            })
            msgService.clearUnreadCount(sessionId, sessionType)
        }

        /** Messages of this session that the UIKit's filter lets through, then the list scrolls to the last. */
        private fun add(messages: List<IMMessage>) {
            items.addAll(messages.filter { it.sessionId == sessionId && NimUIKitImpl.getMsgFilter()?.shouldIgnore(it) != true })
            adapter.notifyDataSetChanged()
            list.scrollToPosition(items.size - 1)
        }

        fun onMsgSend(message: IMMessage) = add(listOf(message))

        fun onIncomingMessage(messages: List<IMMessage>) {
            add(messages)
            msgService.clearUnreadCount(sessionId, sessionType)
        }

        fun onMsgStatus(message: IMMessage) {
            val position = items.indexOfFirst { it.uuid == message.uuid }
            if (position >= 0) adapter.notifyItemChanged(position)
        }

        fun clear() {
            items.clear()
            adapter.notifyDataSetChanged()
        }
    }

    inner class InputPanel(view: View, actions: List<BaseAction>) {
        private val editText: EditText = view.findViewById(R.id.editTextMessage)
        var inputContent: String
            get() = editText.text.toString()
            set(value) = editText.setText(value)

        init {
            val actionsLayout = view.findViewById<LinearLayout>(R.id.actionsLayout)
            view.findViewById<View>(R.id.buttonMoreFuntionInText).setOnClickListener {
                actionsLayout.visibility = if (actionsLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            view.findViewById<View>(R.id.buttonSendMessage).setOnClickListener {
                if (inputContent.isNotBlank() && sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, inputContent))) {
                    inputContent = ""
                }
            }
            for (action in actions) {
                action.container = this@ChatFragment
                actionsLayout.addView(TextView(view.context).apply {
                    setText(action.titleId)
                    gravity = Gravity.CENTER
                    setCompoundDrawablesWithIntrinsicBounds(0, action.iconResId, 0, 0)
                    setOnClickListener { action.onClick() }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
