/*
 * Runs a one-to-one chat screen whose peer account comes from the "account" intent extra and is
 * stored in sessionId. onCreate sets up the status bar, asks for microphone access, fills the
 * title and online subtitle, and registers four observers, which onDestroy unregisters. Each
 * observer first checks that an event concerns this peer, then refreshes the title or subtitle. A
 * per-session DeliveryListener entry holds the unsent input text, saved when the screen finishes
 * and restored on resume. The toolbar's more menu can delete the history, first on the server and
 * then locally.
 */
package com.welreno.medical.expert.im;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.cxzapp.im_base.business.DeliveryListener;
import com.cxzapp.im_base.business.P2PMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.welreno.medical.expert.R;
import com.welreno.medical.expert.fragment.LoadingDialogFragment;
import com.welreno.medical.expert.im.base.BaseMessageActivity;
import com.welreno.uikit.business.session.activity.widget.TitleBar;
import com.welreno.uikit.business.session.helper.MessageListPanelHelper;
import com.welreno.uikit.business.uinfo.UserInfoHelper;
import com.welreno.uikit.api.NimUIKitImpl;
import com.trello.rxlifecycle4.LifecycleProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppInfo;
import unnamed.ContactChangedObserver;
import unnamed.OnlineStateObserver;
import unnamed.PermissionUtils;
import unnamed.ResultCallback;
import unnamed.SessionCustomization;
import unnamed.ToastUtil;
import unnamed.UserInfoObserver;
import unnamed.UserSession;

/**
 * 聊天界面
 */
public class P2PMessageActivity extends BaseMessageActivity {

    /**
     * Static, so it is shared by every instance and overwritten by each onCreate; it becomes null
     * when the screen is opened through the start overload without a patientId argument.
     */
    public static String mPatientId;
    /**
     * Set true in onResume and false in onStop rather than onPause, so it stays true while the
     * screen is paused but still visible.
     */
    private boolean isResume = false;

    // 命令消息接收观察者
    private Observer<CustomNotification> commandObserver = notification -> {
        // sessionId is assigned in onCreate before registerObservers, so it is non-null whenever
        // this observer can fire.
        if (!sessionId.equals(notification.getSessionId()) || notification.getSessionType() != SessionTypeEnum.P2P) {
            return;
        }

        showCommandMessage(notification);
    };

    // 个人信息变化观察者
    private UserInfoObserver userInfoObserver = accounts -> {
        // Only a change to the peer's own account refreshes the title; updates for other accounts
        // are ignored.
        if (!accounts.contains(sessionId)) {
            return;
        }

        requestBuddyInfo();
    };

    /**
     * Unlike the other observers, these callbacks do not check the changed accounts: any friend or
     * blacklist change recomputes the title.
     */
    private ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    private OnlineStateObserver onlineStateChangeObserver = new OnlineStateObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (!accounts.contains(sessionId)) {
                return;
            }
            displayOnlineState();
        }
    };
    private TitleBar titleBar;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Created in onCreate; deleteChatHistory dereferences it, so deletion is only possible after
     * onCreate has run.
     */
    private LifecycleProvider<Lifecycle.Event> provider;

    /**
     * Asks the server to clear this conversation, and local history is cleared only if that
     * succeeds. The ts field is in seconds, so 12345678 ms is sent as 12345.
     */
    private void deleteChatHistory() {
        Map<String, Object> map = new HashMap<>();
        map.put("toUid", sessionId);
        map.put("type", 1);
        map.put("uid", UserSession.getUid());
        map.put("ffrom", "android_medical_doctor");
        map.put("version", AppInfo.getInstance().getAppVersionName());
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("accessToken", UserSession.getAccessToken());
        ApiService apiService = ApiClient.INSTANCE.createServiceWithBaseUrl(ApiService.class, ApiClient.INSTANCE.getAppUrl());
        // The request is bound to this screen's lifecycle, so it is disposed when the activity
        // ends. The loading dialog is dismissed once the request completes or fails.
        apiService.clearChatHistory(map).compose(provider.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showProgressDialog("正在删除");
                }).doOnTerminate(() -> {
                    dismissProgressDialog();
                }).subscribe(new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object result) {
                        ToastUtil.show("删除成功");
                        // Clears stored messages, then the unread count, then tells the message
                        // panel to empty its list, so the visible list matches the emptied local
                        // store.
                        NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.P2P);
                        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
                        MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                    }

                    @Override
                    public void onFail(int retCode, @Nullable String msg) {
                        // On failure only the server message is shown, and local history stays
                        // untouched.
                        ToastUtil.show(msg);
                    }

                });
    }

    private void dismissProgressDialog() {
        // The field is reset only when the dialog was actually showing, so the next
        // showProgressDialog builds a fresh instance with its own message text.
        if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
            loadingDialogFragment.dismissAllowingStateLoss();
            loadingDialogFragment = null;
        }
    }

    private void showProgressDialog(String message) {
        // An existing instance is reused, so the message argument takes effect only when a new
        // dialog is created.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.Companion.newInstance(message);
        }
        // Prevents adding the same fragment twice when a show is requested while one is already
        // displayed.
        if (loadingDialogFragment.isAdded()) {
            return;
        }
        loadingDialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    // 显示在线状态
    private void displayOnlineState() {
        // With online state disabled, the subtitle is left as it is.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        setSubTitle(NimUIKitImpl.getOnlineStateContentProvider().getStateText(sessionId));
    }

    @Override
    public int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    public ChatFragment fragment() {
        // The intent's own extras bundle becomes the fragment's arguments, with the session type
        // and peer id added, so anchor and customization extras also reach the fragment.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        arguments.putString("toUid", sessionId);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    public void initToolBar() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setListener(new TitleBar.UikitTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {
                ChattingMoreActionDialog dialog = new ChattingMoreActionDialog();
                dialog.setOnClickListener(new ChattingMoreActionDialog.OnClickListener() {
                    @Override
                    public void onClickListener(@NotNull String select) {
                        // Only this menu entry triggers deletion; any other selection is ignored.
                        if (select.equals("删除聊天记录")) {
                            deleteChatHistory();
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying codes 45, 46, 47 or SEND_MESSAGE_RESULT_CODE expect non-null data.
        // Messages for other sessions are dropped. Code 45 carries one message under "msg", and
        // codes 46 and 47 carry an array under "messages". All three are appended to the list as
        // already sent.
        if (resultCode == 45) {
            IMMessage message = (IMMessage) data.getSerializableExtra("msg");
            if (this.sessionId.equals(message.getSessionId())) {
                Log.e("msg_debug", "发送新消息后，更新本地列表");
                messageFragment.getMessageListPanel().onMsgSend(message);
            }
        } else if (resultCode == 46) {
            IMMessage[] messages = (IMMessage[]) data.getSerializableExtra("messages");
            for (int i = 0; i < messages.length; i++) {
                if (messages[i] != null && this.sessionId.equals(messages[i].getSessionId())) {
                    messageFragment.getMessageListPanel().onMsgSend(messages[i]);
                }
            }
        } else if (resultCode == 47) {
            // Same handling as code 46, except that a payload of the wrong type is ignored through
            // the caught ClassCastException.
            try {
                IMMessage[] messages = (IMMessage[]) data.getSerializableExtra("messages");
                for (int i = 0, l = messages.length; i < l; i++) {
                    IMMessage message = messages[i];
                    if (message != null && this.sessionId.equals(message.getSessionId())) {
                        messageFragment.getMessageListPanel().onMsgSend(message);
                    }
                }
            } catch (ClassCastException cce) {
                return;
            }
        } else if (resultCode == SEND_MESSAGE_RESULT_CODE) {
            // Unlike the codes above, this message is passed to the fragment to be sent, not just
            // displayed.
            IMMessage message = (IMMessage) data.getSerializableExtra("msg");
            if (this.sessionId.equals(message.getSessionId())) {
                messageFragment.sendMessage(message);
            }
        }
    }

    /**
     * Always adds CLEAR_TOP and registers no DeliveryListener; because no patientId extra is set,
     * mPatientId becomes null when the screen is created.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    public static final int SEND_MESSAGE_RESULT_CODE = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        provider = AndroidLifecycle.createLifecycleProvider(this);
        // Must be set before requestBuddyInfo and registerObservers, which both compare against
        // it.
        sessionId = getIntent().getStringExtra("account");
        mPatientId = getIntent().getStringExtra("patientId");
        // 设置沉浸式
        ImmersionBar.with(this)   //初始化，必须要调用该方法才能开始设置
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        // 请求权限
        if (!PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            // The callback is empty, so a denied permission does not stop the screen from opening.
            PermissionUtils.with(this)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .request((permissions, all) -> {
                    });
        }
        // Has a visible effect only if titleBar has already been assigned by initToolBar;
        // otherwise it does nothing.
        requestBuddyInfo();
        displayOnlineState();
        registerObservers(true);
    }

    @Override
    public void onDestroy() {
        // Clears the session's stored data, then unregisters with the same flag path used in
        // onCreate, so each observer is removed as it was added.
        if (DeliveryListener.getL(sessionId) != null) {
            DeliveryListener.getL(sessionId).clear(sessionId);
        }
        registerObservers(false);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing() && messageFragment != null) {
            // A draft consisting only of "@" is blanked before saving, so it is not restored on
            // the next visit.
            if (messageFragment.getInputPanel().getInputContent().equals("@")) {
                messageFragment.getInputPanel().setInputContent("");
            }
            if (DeliveryListener.getL(sessionId) != null) {
                // The draft is saved before recycleL below runs for the same session, since that
                // later step releases the session's listener entry.
                DeliveryListener.getL(sessionId).saveImTempData(sessionId, messageFragment.getInputPanel().getInputContent());
            }
        }
        if (isFinishing()) {
            DeliveryListener.recycleL(sessionId);
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
        // Restores the saved draft only into an empty input, so text typed before the resume is
        // not overwritten; messageFragment must be non-null here.
        if (DeliveryListener.getL(sessionId) != null) {
            if (messageFragment.getInputPanel().getInputContent() == null || messageFragment.getInputPanel().getInputContent().equals("")) {
                messageFragment.getInputPanel().setInputContent(DeliveryListener.getL(sessionId).getImTempData(sessionId));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeCustomNotification(commandObserver, register);
        NimUIKitImpl.getUserInfoObservable().observe(userInfoObserver, register);
        NimUIKitImpl.getContactChangedObservable().observe(friendDataChangedObserver, register);
        // Online-state observing is added or removed only while the feature is enabled, matching
        // the check in displayOnlineState.
        if (NimUIKitImpl.enableOnlineState()) {
            NimUIKitImpl.getOnlineStateChangeObservable().observe(onlineStateChangeObserver, register);
        }
    }

    private void requestBuddyInfo() {
        if (titleBar != null) {
            // Session id "17" always gets a fixed title. Other peers use the cached user info, and
            // a missing profile or empty name leaves the current title unchanged.
            if ("17".equals(sessionId)) {
                titleBar.setTitle("客服小灵");
            } else {
                UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                    titleBar.setTitle(userInfo.getName());
                }
            }
        }
    }

    /**
     * 命令消息
     */
    public void showCommandMessage(CustomNotification message) {
        // Notifications arriving while the screen is stopped are dropped, not queued.
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            // Content that is not JSON or lacks an integer "id" throws, and the exception is
            // swallowed.
            new JSONObject(content).getInt("id");
        } catch (Exception e) {

        }
    }

    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor, String patientId, P2PMoreListener listener) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("patientId", patientId);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2PMessageActivity.class);
        // containL is checked before setL, so the SINGLE_TOP and CLEAR_TOP flags are added only
        // when a listener was already registered for this contact, reusing the running screen. The
        // new listener then replaces any earlier one.
        if (DeliveryListener.containL(contactId)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        DeliveryListener.setL(listener, contactId);
        context.startActivity(intent);
    }

    @Override
    public boolean enableSensor() {
        return true;
    }
}
