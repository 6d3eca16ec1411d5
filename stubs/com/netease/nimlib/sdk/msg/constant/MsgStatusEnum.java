// Stands in for the NetEase NIM IM SDK's MsgStatusEnum.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail, read, unread
}
