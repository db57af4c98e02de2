package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * A conversation of the chat list: the chat partner, with the name and avatar the app knows.
 */
public class ConversationItem implements Serializable {
    public long userId;
    public String userName;
    public String headPic;
}
