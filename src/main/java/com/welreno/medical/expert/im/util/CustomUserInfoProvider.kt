/*
 * Answers IM user-info lookups for the UI kit. Only the current session's account is answered from
 * locally saved profile data. Every other lookup, and the notifier display name, falls through to
 * the parent provider.
 */
package com.welreno.medical.expert.im.util

import android.content.Context
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.welreno.medical.expert.model.UserInfoBean
import com.welreno.uikit.api.wrapper.NimUserInfoProvider
import unnamed.UserSession

/**
 * The logged-in doctor's name and avatar come from the stored user info; every other account's
 * from the IM.
 */
class CustomUserInfoProvider(context: Context) : NimUserInfoProvider(context) {
    override fun getDisplayNameForMessageNotifier(account: String?, sessionId: String?,
                                                  sessionType: SessionTypeEnum?): String? {
        return super.getDisplayNameForMessageNotifier(account, sessionId, sessionType)
    }

    override fun getUserInfo(account: String): UserInfo? {
        // The account is compared with UserSession.getUid(), so a null or different uid sends the
        // lookup to the IM.
        if (account != UserSession.getUid()) return super.getUserInfo(account)
        return object : UserInfo {
            override fun getAccount(): String {
                return account
            }
            // The saved profile is read once, when the object is built, so a profile saved later
            // shows only on the next lookup. If no profile is saved, both name and avatar come
            // back null.
            val userInfo: UserInfoBean? = UserSession.getUserInfo()

            override fun getName(): String? {
                return userInfo?.name
            }

            override fun getAvatar(): String? {
                return userInfo?.smallImage
            }

        }
    }

}
