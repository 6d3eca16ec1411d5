// Stands in for the NetEase NIM IM SDK's service implementations and its cloud: an in-memory IM.
// Messages are kept per session; receive, receiveCustomNotification and addUser are the entry points of the
// other side (the patients' app), whose messages and commands reach the MsgServiceObserve observers.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalIM implements AuthService, MixPushService, MsgService, MsgServiceObserve, SystemMessageObserver,
        TeamService, UserService {
    public static final LocalIM INSTANCE = new LocalIM();

    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<SystemMessage>> systemObservers = new CopyOnWriteArrayList<>();
    private MsgAttachmentParser parser;
    private String account;
    private boolean pushShowNoDetail;

    /** A message from the other side of its session: its custom attachment goes over the wire as JSON. */
    public void receive(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.custom && parser != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(true)));
        }
        message.setDirect(MsgDirectionEnum.In);
        message.setFromAccount(message.getSessionId());
        message.setStatus(MsgStatusEnum.unread);
        store(message);
        List<IMMessage> list = Collections.singletonList(message);
        for (Observer<List<IMMessage>> o : receiveObservers) o.onEvent(list);
    }

    public void receiveCustomNotification(CustomNotification notification) {
        for (Observer<CustomNotification> o : notificationObservers) o.onEvent(notification);
    }

    public void addUser(String account, String name, String avatar) {
        users.put(account, new UserInfo() {
            public String getAccount() {
                return account;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        });
    }

    private synchronized void store(IMMessage message) {
        sessions.computeIfAbsent(message.getSessionId(), k -> new ArrayList<>()).add(message);
    }

    private synchronized List<IMMessage> messages(String account) {
        return sessions.getOrDefault(account, Collections.emptyList());
    }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        if (register) observers.add(observer);
        else observers.remove(observer);
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        // Any token is accepted, and the callback runs synchronously inside setCallback. The NIM
        // SDK instead checks the account and token with its server and answers later, possibly
        // with a failure code.
        return callback -> callback.onSuccess(info);
    }

    @Override
    public void logout() {
        account = null;
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean hide) {
        pushShowNoDetail = hide;
        return callback -> callback.onSuccess(null);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // Every send succeeds at once, and the status observers only ever see success. The NIM SDK
        // goes through its server and can report a failed send.
        message.setFromAccount(account);
        message.setStatus(MsgStatusEnum.success);
        if (!resend) store(message);
        for (Observer<IMMessage> o : statusObservers) o.onEvent(message);
        return callback -> callback.onSuccess(null);
    }

    /** The newest {@code limit} messages after skipping the newest {@code offset}, oldest first. */
    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> all = messages(account);
        int end = (int) Math.max(0, all.size() - offset);
        List<IMMessage> result = new ArrayList<>(all.subList(Math.max(0, end - limit), end));
        return callback -> callback.onSuccess(result);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>();
        for (Map.Entry<String, List<IMMessage>> e : sessions.entrySet()) {
            int unread = 0;
            for (IMMessage m : e.getValue()) if (m.getStatus() == MsgStatusEnum.unread) unread++;
            result.add(new RecentContact(e.getKey(), unread));
        }
        return callback -> callback.onSuccess(result);
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        for (IMMessage m : messages(account)) if (m.getStatus() == MsgStatusEnum.unread) m.setStatus(MsgStatusEnum.read);
    }

    @Override
    public synchronized void clearAllUnreadCount() {
        for (String a : sessions.keySet()) clearUnreadCount(a, SessionTypeEnum.P2P);
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        sessions.remove(account);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        observe(systemObservers, observer, register);
    }

    /** This IM keeps no teams. */
    @Override
    public Team queryTeamBlock(String teamId) {
        return null;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        return users.get(account);
    }
}
