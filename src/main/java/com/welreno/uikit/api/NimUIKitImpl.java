/*
 * Holds the UIKit's process-wide state in static fields: the context, options and user-info
 * provider set by init, a message filter, a map from attachment class to view-holder class, and
 * three observer lists. init must run before getContext or getUserInfoProvider return anything but
 * null.
 */
package com.welreno.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.welreno.uikit.api.wrapper.NimUserInfoProvider;
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase;
import com.welreno.uikit.business.session.viewholder.MsgViewHolderPicture;
import com.welreno.uikit.business.session.viewholder.MsgViewHolderText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContactChangedObserver;
import unnamed.MessageFilter;
import unnamed.NimUIKitOptions;
import unnamed.OnlineStateObserver;
import unnamed.UserInfoObserver;

/**
 * The UIKit's one entry: its options, the user-info provider, the message view holders per attachment, the
 * message filter and the observables the chat screen watches.
 */
public class NimUIKitImpl {
    private static Context context;
    private static NimUIKitOptions options;
    private static NimUserInfoProvider userInfoProvider;
    private static MessageFilter msgFilter;
    private static OnlineStateContentProvider onlineStateContentProvider;
    /**
     * Keys are exact attachment classes. Registering the same class again replaces its holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static final UIKitObservable<UserInfoObserver> userInfoObservable = new UIKitObservable<>();
    private static final UIKitObservable<ContactChangedObserver> contactChangedObservable = new UIKitObservable<>();
    private static final UIKitObservable<OnlineStateObserver> onlineStateChangeObservable = new UIKitObservable<>();

    public interface OnlineStateContentProvider {
        String getStateText(String account);
    }

    public interface TeamProvider {
        Team getTeam(String teamId);
    }

    public static class UIKitObservable<T> {
        /**
         * A plain list: registering one observer twice adds it twice, and each unregister removes
         * only one entry.
         */
        private final List<T> observers = new ArrayList<>();

        public void observe(T observer, boolean register) {
            if (register) observers.add(observer);
            else observers.remove(observer);
        }
    }

    public static void init(Context context, NimUIKitOptions options) {
        // The application context is stored, so this static field keeps no activity alive.
        NimUIKitImpl.context = context.getApplicationContext();
        NimUIKitImpl.options = options;
        // Any provider set earlier through setUserInfoProvider is replaced here.
        userInfoProvider = new NimUserInfoProvider(NimUIKitImpl.context);
    }

    public static Context getContext() {
        return context;
    }

    public static NimUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setUserInfoProvider(NimUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static MessageFilter getMsgFilter() {
        return msgFilter;
    }

    public static void setMsgFilter(MessageFilter filter) {
        msgFilter = filter;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** Pictures and texts have their own holders; a custom attachment without a registered holder shows as text. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof ImageAttachment) return MsgViewHolderPicture.class;
        // The lookup uses the attachment's runtime class, so a subclass of a registered class
        // falls back to text. A registered custom attachment gets its holder and an unregistered
        // one gets MsgViewHolderText. An image always gets MsgViewHolderPicture, even if a holder
        // is registered for its class.
        Class<? extends MsgViewHolderBase> holder = attachment == null ? null : viewHolders.get(attachment.getClass());
        return holder != null ? holder : MsgViewHolderText.class;
    }

    public static TeamProvider getTeamProvider() {
        // Each call builds a new provider, and every getTeam asks the SDK's TeamService for that
        // team through queryTeamBlock.
        return teamId -> NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public static UIKitObservable<UserInfoObserver> getUserInfoObservable() {
        return userInfoObservable;
    }

    public static UIKitObservable<ContactChangedObserver> getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static UIKitObservable<OnlineStateObserver> getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    /** Online state shows only once the app hands over a provider for its texts. */
    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }
}
