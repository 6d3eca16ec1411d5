// Stands in for the NetEase NIM IM SDK's SystemMessage (friend and team requests; this IM has none).
package com.netease.nimlib.sdk.msg.model;

public class SystemMessage {
}
