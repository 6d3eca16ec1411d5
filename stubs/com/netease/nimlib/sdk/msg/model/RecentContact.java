// Stands in for the NetEase NIM IM SDK's RecentContact (one session with its unread count).
package com.netease.nimlib.sdk.msg.model;

public class RecentContact {
    private final String contactId;
    private final int unreadCount;
    private long tag;

    public RecentContact(String contactId, int unreadCount) {
        this.contactId = contactId;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }
}
