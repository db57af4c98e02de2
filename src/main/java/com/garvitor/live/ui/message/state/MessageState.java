/*
 * Holds one process-wide unread-message flag behind a singleton, exposed read-only through
 * isUnread.
 */
package com.garvitor.live.ui.message.state;

public class MessageState {
    private static final MessageState INSTANCE = new MessageState();
    private boolean unread;

    public static MessageState getInstance() {
        return INSTANCE;
    }

    public boolean isUnread() {
        return unread;
    }
}
