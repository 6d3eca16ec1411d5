// Stands in for the NetEase NIM IM SDK's SessionTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
