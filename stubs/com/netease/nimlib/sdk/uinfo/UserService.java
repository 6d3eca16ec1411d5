// Stands in for the NetEase NIM IM SDK's UserService.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserService {
    UserInfo getUserInfo(String account);
}
