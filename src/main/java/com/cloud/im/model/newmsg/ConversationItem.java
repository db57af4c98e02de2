package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * A conversation of the chat list: the chat partner, with the name and avatar the app knows, its
 * last message, the messages not read yet and whether it is pinned to the top.
 */
public class ConversationItem implements Serializable {
    public long userId;
    public String userName;
    public String headPic;
    public ChatMessage lastMessage;
    public int unreadCount;
    public boolean top;
}
