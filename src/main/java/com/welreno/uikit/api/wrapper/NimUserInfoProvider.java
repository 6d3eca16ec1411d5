/*
 * Supplies user records to the UI kit by asking the IM SDK's UserService for an account, and turns
 * that record into the name a message notification shows. Subclasses can replace either step.
 */
package com.welreno.uikit.api.wrapper;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** The UIKit's user infos: by default those the IM keeps; apps override it with their own. */
public class NimUserInfoProvider {
    protected final Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        UserInfo info = getUserInfo(account);
        // Only a missing record falls back to the account; a record whose name is null yields
        // null. The default ignores sessionId and sessionType.
        return info == null ? account : info.getName();
    }
}
