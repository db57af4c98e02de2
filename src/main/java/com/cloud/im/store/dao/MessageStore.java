package com.cloud.im.store.dao;

import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.NewMessage;

/**
 * Where the IM layer and the chat screens keep and read messages; it writes through to the
 * message database.
 */
public class MessageStore {

    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    public void save(NewMessage message) {
        MessageDbManager.getInstance().save(message);
    }

    public void updateStatus(String msgId, long seq, ChatStatus status) {
        MessageDbManager.getInstance().updateStatus(msgId, seq, status);
    }

    public NewMessage getLastMessage(long convId) {
        return MessageDbManager.getInstance().findLast(convId);
    }

    public void markRead(long convId) {
        MessageDbManager.getInstance().markRead(convId);
    }

    public int getUnreadCount() {
        return MessageDbManager.getInstance().countUnread();
    }
}
