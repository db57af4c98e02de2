package com.cloud.im.store.dao;

import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.NewMessage;

import java.util.ArrayList;
import java.util.List;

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
        if (message instanceof ChatMessage) {
            ((ChatMessage) message).writeExt();
        }
        MessageDbManager.getInstance().save(message);
    }

    public void updateStatus(String msgId, long seq, ChatStatus status) {
        MessageDbManager.getInstance().updateStatus(msgId, seq, status);
    }

    public ChatMessage getLastMessage(long convId) {
        return MessageDbManager.getInstance().findLast(convId);
    }

    /** The messages of a conversation, oldest first, as the chat shows them. */
    public List<ChatMessage> getMessages(long convId) {
        return MessageDbManager.getInstance().findConversation(convId);
    }

    /**
     * The pictures of a conversation, oldest first, as the picture viewer pages through them.
     */
    public List<MsgPictureEntity> getPictures(long convId) {
        List<MsgPictureEntity> pictures = new ArrayList<>();
        for (ChatMessage message : MessageDbManager.getInstance().findPictures(convId)) {
            if (message.extensionData instanceof MsgPictureEntity) {
                pictures.add((MsgPictureEntity) message.extensionData);
            }
        }
        return pictures;
    }

    public void markRead(long convId) {
        MessageDbManager.getInstance().markRead(convId);
    }

    public int getUnreadCount() {
        return MessageDbManager.getInstance().countUnread();
    }
}
