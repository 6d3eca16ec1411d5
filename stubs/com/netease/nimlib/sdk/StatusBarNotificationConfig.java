// Stands in for the NetEase NIM IM SDK's StatusBarNotificationConfig.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean hideContent;
    public boolean ring = true;
    public boolean vibrate = true;
}
