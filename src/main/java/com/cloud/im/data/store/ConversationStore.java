package com.cloud.im.data.store;

import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.newmsg.ConversationItem;
import com.cloud.im.store.dao.IMUserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations in the message store, the latest first, each with its partner as the user
 * cache has it, its last message and its unread count. Reads the database: call it off the main thread.
 */
public class ConversationStore {

    private static final ConversationStore INSTANCE = new ConversationStore();

    public static ConversationStore getInstance() {
        return INSTANCE;
    }

    /** The conversations whose last message is older than before (every one for 0). */
    public List<ConversationItem> getConversations(long before) {
        List<ConversationItem> items = new ArrayList<>();
        for (long convId : MessageDbManager.getInstance().findConversations(before, false)) {
            ConversationItem item = new ConversationItem();
            item.userId = convId;
            ImMessage user = IMUserCache.getInstance().getUser(convId);
            if (user != null) {
                item.userName = user.nickname;
                item.headPic = user.avatar;
            }
            item.lastMessage = MessageDbManager.getInstance().findLast(convId);
            item.unreadCount = MessageDbManager.getInstance().countUnread(convId);
            items.add(item);
        }
        return items;
    }

    /** Removes the conversation with userId and its messages. */
    public void delete(long userId) {
        MessageDbManager.getInstance().deleteConversation(userId);
    }
}
