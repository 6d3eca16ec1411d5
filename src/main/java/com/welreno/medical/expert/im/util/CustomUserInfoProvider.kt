package com.welreno.medical.expert.im.util

import android.content.Context
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.welreno.medical.expert.model.UserInfoBean
import com.welreno.uikit.api.wrapper.NimUserInfoProvider
import unnamed.UserSession

/**
 * Name and avatar always come from the logged-in user's stored info, whatever account or session
 * is passed in.
 */
class CustomUserInfoProvider(context: Context) : NimUserInfoProvider(context) {
    override fun getDisplayNameForMessageNotifier(account: String?, sessionId: String?,
                                                  sessionType: SessionTypeEnum?): String {
        return UserSession.getUserInfo()!!.name!!
    }

    override fun getUserInfo(account: String): UserInfo {
        return object : UserInfo {
            override fun getAccount(): String {
                return account
            }
            /**
             * Read once when this object is built, so later changes to the stored user info do not
             * show through it.
             */
            val userInfo: UserInfoBean? = UserSession.getUserInfo()

            override fun getName(): String {
                return userInfo!!.name!!
            }

            override fun getAvatar(): String {
                return userInfo!!.smallImage!!
            }

        }
    }

}
