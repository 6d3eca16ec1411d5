/*
 * Static facade over NimUIKitImpl: every method forwards its arguments unchanged to the
 * NimUIKitImpl method of the same name and returns nothing. The register methods bind message
 * attachment classes to the view holder classes that render them, for chat rooms and for ordinary
 * sessions. The start methods open chat screens, team info or a contact selector from a given
 * Context. No method here checks state or arguments before forwarding.
 */
package com.welreno.medical.expert.im.api;

import android.app.Activity;
import android.content.Context;

import com.cxzapp.im_base.business.P2PMoreListener;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.uikit.api.NimUIKitImpl;
import com.welreno.uikit.business.chatroom.viewholder.ChatRoomMsgViewHolderBase;
import com.welreno.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase;

import unnamed.ChatKit;
import unnamed.SessionCustomization;

public class NimOpenChatPageKit extends ChatKit {
    /**
     * Maps an attachment class to the view holder class used for it in chat-room message lists.
     */
    public static void registerChatRoomMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends ChatRoomMsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerChatRoomMsgItemViewHolder(attach, viewHolder);
    }

    /**
     * Same mapping for ordinary session message lists, using the MsgViewHolderBase hierarchy
     * instead.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    /**
     * Registers a single view holder class for tip messages; no attachment type is involved.
     */
    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerTipMsgViewHolder(viewHolder);
    }

    /**
     * General entry point that opens a chat with id for the given session type, passing the
     * customization and the anchor message through.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, id, sessionType, customization, anchor);
    }

    /**
     * requestCode is passed along so the caller can match the selector's returned result.
     */
    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        NimUIKitImpl.startContactSelector(context, option, requestCode);
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKitImpl.startP2PSession(context, account);
    }

    public static void startTeamInfo(Context context, String teamId) {
        NimUIKitImpl.startTeamInfo(context, teamId);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKitImpl.startTeamSession(context, tid);
    }

    /**
     * Variant of the general entry point that also hands a P2PMoreListener to the kit.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization, final IMMessage anchor, P2PMoreListener myP2PMoreListener) {
        NimUIKitImpl.startChatting(context, id, sessionType, customization, anchor, myP2PMoreListener);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        NimUIKitImpl.startP2PSession(context, account, anchor);
    }


    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        NimUIKitImpl.startTeamSession(context, tid, anchor);
    }

    /**
     * backToClass names an Activity class that is passed through alongside the anchor.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization, Class<? extends Activity> backToClass, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, id, sessionType, customization, backToClass, anchor);
    }

    /**
     * Team-session overload that also takes a customization.
     */
    public static void startTeamSession(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startTeamSession(context, tid, customization, anchor);
    }
}
