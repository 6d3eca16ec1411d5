/*
 * Gives the title name for an account from the UI kit's user-info provider.
 */
package com.welreno.uikit.business.uinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.welreno.uikit.api.NimUIKitImpl;

public class UserInfoHelper {
    /** The name the user-info provider gives, else the account itself. */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        UserInfo info = NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        // Example: no record for "u1", or a record without a name, gives "u1".
        return info == null || info.getName() == null ? account : info.getName();
    }
}
