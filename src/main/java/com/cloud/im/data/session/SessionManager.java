package com.cloud.im.data.session;

import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.entity.ChatSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chats of a kind: 1 every chat, 2 the chats with messages not read yet; the latest
 * first.
 */
public class SessionManager {

    private static final int UNREAD = 2;

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public List<ChatSession> getSessions(int type) {
        List<ChatSession> sessions = new ArrayList<>();
        for (long userId : MessageDbManager.getInstance().findConversations(0, type == UNREAD)) {
            sessions.add(new ChatSession(userId));
        }
        return sessions;
    }
}
