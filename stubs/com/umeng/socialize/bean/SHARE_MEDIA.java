// Stands in for Umeng share's SHARE_MEDIA (not served): the two WeChat targets the app uses.
package com.umeng.socialize.bean;

/**
 * Only the two WeChat targets here, unlike Umeng's enum, which lists many platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE;

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
}
