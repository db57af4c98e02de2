package com.cloud.im;

/**
 * The number of unread received messages, after it may have changed. Called on the main thread.
 */
public interface UnreadListener {

    void updateUnreadCount(int unreadCount);
}
