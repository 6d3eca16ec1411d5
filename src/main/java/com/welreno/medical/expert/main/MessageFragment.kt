package com.welreno.medical.expert.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseFragment
import com.welreno.medical.expert.base.MyApplication
import com.welreno.medical.expert.databinding.FragmentMessageBinding
import com.welreno.medical.expert.databinding.PopupwindowHomeMessageBinding
import com.welreno.medical.expert.im.MsgReceiveHelper
import com.welreno.medical.expert.im.MyP2PMoreListener
import com.welreno.medical.expert.im.SessionHelper
import com.welreno.medical.expert.main.adapter.MessageAdapter
import com.welreno.medical.expert.model.ChatMsgBean
import com.welreno.medical.expert.model.ChatMsgListBean
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.model.SystemMsgUnReadBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.AppInfo
import unnamed.BadgeHelper
import org.greenrobot.eventbus.EventBus
import unnamed.LifecycleTransformer
import unnamed.MoreActionsDialog
import unnamed.NotificationHelper
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ViewVisibility

class MessageFragment : BaseFragment(R.layout.fragment_message) {
    private var mBinding: FragmentMessageBinding? = null
    private lateinit var messageAdapter: MessageAdapter
    private var popupWindow: PopupWindow? = null
    private lateinit var mPopBinding: PopupwindowHomeMessageBinding
    private lateinit var list: ArrayList<ChatMsgBean>

    companion object Factory {
        fun newInstance(): MessageFragment {
            return MessageFragment();
        }
    }


    @SuppressLint("ResourceAsColor")
    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.iv_message_more -> {
                if (popupWindow == null) {
                    mPopBinding = PopupwindowHomeMessageBinding.inflate(requireActivity().layoutInflater)
                    popupWindow = PopupWindow(mPopBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                }
                mPopBinding.tvMessageAllRead.setOnClickListener {
                    markAllRead()
                    popupWindow!!.dismiss()
                }
                mPopBinding.tvMessageSet.setOnClickListener {
                    NotificationHelper.openNotificationSetting(requireActivity())
                    popupWindow!!.dismiss()
                }
                popupWindow!!.animationStyle = R.style.MsgPopupWindowAnim
                popupWindow!!.showAsDropDown(mBinding!!.ivMessageMore)
            }

            R.id.iv_push_close -> {
                mBinding?.llPushClose?.let { ViewVisibility.gone(it) }
            }

            R.id.tv_open_message_push -> {
                NotificationHelper.openNotificationSetting(requireActivity())
            }
            R.id.tv_reload -> {
                loadMessages()
            }
        }
        return
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        mBinding = FragmentMessageBinding.inflate(layoutInflater)
        initMessageViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBean: EventBean) {
        if (TextUtils.equals(eventBean.type, "update_refresh_msg_list")) {
            if (eventBean.value as Int > 0) {
                loadMessages()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadMessages()
    }

    fun initMessageViews() {
        list = ArrayList();
        messageAdapter = MessageAdapter(list);
        mBinding?.let {
            it.rvMessage.adapter = messageAdapter
            it.rvMessage.layoutManager = LinearLayoutManager(requireActivity())
            it.refreshMessage.setEnableLoadMore(false)
            it.refreshMessage.setOnRefreshListener {
                loadMessages()
            }
            it.ivMessageMore.setOnClickListener(this)
        }
        messageAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                SystemMsgActivity.start(requireActivity())
            } else {
                val chatMsgBean = list[position]
                SessionHelper.startP2PSession(requireActivity(), chatMsgBean.toUid, null, null, MyP2PMoreListener(chatMsgBean.toUid, 1, chatMsgBean.toName, chatMsgBean.utype))
                NIMClient.getService(MsgService::class.java).clearUnreadCount(chatMsgBean.toUid, SessionTypeEnum.P2P)
            }
        }
        messageAdapter.setOnItemLongClickListener { _, _, position ->
            if (position == 0) return@setOnItemLongClickListener false
            val chatMsgBean = list[position]
            val options = ArrayList<String>()
            options.add("删除会话")
            if (chatMsgBean.is_top == 1) {
                options.add("取消置顶")
            } else {
                options.add("消息置顶")
            }
            MoreActionsDialog(requireActivity(), options, object : MoreActionsDialog.ActionListener {
                override fun onAction(action: String) {
                    when (action) {
                        "删除会话" -> {
                            deleteChat(chatMsgBean)
                        }

                        "取消置顶" -> {
                            setTop(chatMsgBean.toUid, 0)
                        }

                        "消息置顶" -> {
                            setTop(chatMsgBean.toUid, 1)
                        }
                    }
                }
            }).show()
            true
        }
        if (NotificationHelper.isNotificationEnabled(requireActivity()))
            ViewVisibility.gone(mBinding!!.llPushClose)
        else
            ViewVisibility.visible(mBinding!!.llPushClose)
        mBinding!!.ivPushClose.setOnClickListener(this)
        mBinding!!.tvOpenMessagePush.setOnClickListener(this)
        mBinding!!.tvReload.setOnClickListener(this)
    }

    private fun refreshUnreadCount() {
        MsgReceiveHelper.reQueryUnreadNumber {
            refreshUnreadNum()
        }
    }

    private fun refreshUnreadNum() {
        list?.let {
            for (chat in it) {
                chat.unReadNum = MsgReceiveHelper.getUnNum(chat.toUid)
            }
            messageAdapter.notifyDataSetChanged()
        }
    }

    private fun loadMessages() {
        ApiClient.createService(ApiService::class.java).getSessionList(UserSession.getUid(), "0")
                .compose(LifecycleTransformer(this))
                .subscribe(object : ResultCallback<ChatMsgListBean?>() {
                    override fun onSuccess(response: ChatMsgListBean?) {
                        response?.let {
                            mBinding?.let { binding ->
                                if (binding.refreshMessage.visibility == View.GONE) {
                                    ViewVisibility.visible(binding.refreshMessage)
                                }
                                if (binding.refreshMessage.isRefreshing) {
                                    binding.refreshMessage.finishRefresh()
                                }
                            }
                            list.clear()
                            val systemMsg = ChatMsgBean()
                            systemMsg.toName = "系统消息"
                            list.add(systemMsg)
                            list.addAll(it.topData.data)
                            list.addAll(it.nomal.data)
                            list.addAll(it.before.data)
                            messageAdapter.notifyDataSetChanged()
                            if (list.size > 0) {
                                ViewVisibility.gone(mBinding!!.llEmpty)
                            }
                            loadSystemMsg()
                            refreshUnreadCount()
                        }
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        if (code == 502) {
                            mBinding?.let {
                                ViewVisibility.gone(it.refreshMessage)
                                if (it.llEmpty.visibility == View.GONE) {
                                    ViewVisibility.visible(it.llEmpty)
                                }
                                it.ivEmpty.setImageResource(R.mipmap.ic_error_network)
                                it.tvErrorMsg.text = "当前无网络~"
                                ViewVisibility.visible(it.tvReload)
                            }
                        } else {
                            ToastUtil.show(errorMsg)
                        }
                    }
                })
    }

    private fun loadSystemMsg() {
        ApiClient.createService(ApiService::class.java).getSystemMsgUnRead()
                .compose(LifecycleTransformer(this))
                .subscribe(object : ResultCallback<SystemMsgUnReadBean?>() {
                    override fun onSuccess(response: SystemMsgUnReadBean?) {
                        response?.let {
                            if (list.isNotEmpty()) {
                                list[0].content = it.title ?: "暂无新消息"
                                list[0].timeStr = it.createTime ?: ""
                                if (list[0].unReadNum != it.unReadTotalCount) {
                                    list[0].unReadNum = it.unReadTotalCount
                                }
                                messageAdapter.notifyItemChanged(0)
                            }
                            EventBus.getDefault().post(EventBean("update_msg_read", it.unReadTotalCount))
                        }
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        ToastUtil.show(errorMsg)
                    }
                })
    }

    private fun markAllRead() {
        val para: MutableMap<String, String> = HashMap()
        para["uid"] = UserSession.getUid()
        para["actionType"] = "1"
        ApiClient.createServiceWithBaseUrl(ApiService::class.java, ApiClient.readStateBaseUrl()).readAllMsg(para)
                .compose(LifecycleTransformer(this, true, ""))
                .subscribe(object : ResultCallback<Boolean?>() {
                    override fun onSuccess(response: Boolean?) {
                        markSystemMsgRead()
                        NIMClient.getService(MsgService::class.java).clearAllUnreadCount()
                        BadgeHelper.setBadgeCount(MyApplication.getInstance(), 0)
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        ToastUtil.show(errorMsg)
                    }
                })
    }

    private fun markSystemMsgRead() {
        ApiClient.createService(ApiService::class.java).readAllSystemMsg()
                .compose(LifecycleTransformer(this))
                .subscribe(object : ResultCallback<String?>() {
                    override fun onSuccess(response: String?) {
                        EventBus.getDefault().post(EventBean("update_msg_read", 0))
                        if (list.isNotEmpty()) {
                            list[0].unReadNum = 0
                            messageAdapter.notifyItemChanged(0)
                        }
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        ToastUtil.show(errorMsg)
                    }
                })
    }

    private fun setTop(accid: String, isTop: Int) {
        val param: MutableMap<String, Any> = HashMap()
        param["toUid"] = accid
        param["val"] = isTop
        param["uid"] = UserSession.getUid()
        param["ffrom"] = "android_medical_doctor"
        param["version"] = AppInfo.getInstance().appVersionName
        param["ts"] = System.currentTimeMillis() / 1000
        param["accessToken"] = UserSession.getAccessToken()
        ApiClient.createServiceWithBaseUrl(ApiService::class.java, ApiClient.chatBaseUrl()).setSessionTop(param)
                .compose(LifecycleTransformer(this, true, "操作中"))
                .subscribe(object : ResultCallback<Any?>() {
                    override fun onSuccess(response: Any?) {
                        loadMessages()
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        ToastUtil.show(errorMsg)
                    }
                })
    }

    private fun deleteChat(bean: ChatMsgBean) {
        val tId = bean.toUid
        val para: MutableMap<String, Any> = HashMap()
        para["toUid"] = tId
        para["uid"] = UserSession.getUid()
        para["ffrom"] = "android_medical_doctor"
        para["version"] = AppInfo.getInstance().appVersionName
        para["ts"] = System.currentTimeMillis() / 1000
        para["accessToken"] = UserSession.getAccessToken()
        ApiClient.createServiceWithBaseUrl(ApiService::class.java, ApiClient.chatBaseUrl()).deleteSession(para)
                .compose(LifecycleTransformer(this, true, "删除中"))
                .subscribe(DeleteSubscriber(tId, this, bean))
    }

    private class DeleteSubscriber constructor(private val tId: String, private val fragment: MessageFragment, private val bean: ChatMsgBean) : ResultCallback<Any?>() {
        override fun onSuccess(response: Any?) {
            NIMClient.getService(MsgService::class.java).clearUnreadCount(tId, SessionTypeEnum.P2P)
            NIMClient.getService(MsgService::class.java).clearChattingHistory(tId, SessionTypeEnum.P2P)
            fragment.list.remove(bean)
            fragment.messageAdapter.notifyDataSetChanged()
            if (fragment.list.size == 0) {
                ViewVisibility.visible(fragment.mBinding!!.llEmpty)
            }
        }

        override fun onFail(code: Int, errorMsg: String?) {
            ToastUtil.show(errorMsg)
        }
    }

}
