// Stands in for the NetEase NIM IM SDK's MsgTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, custom
}
