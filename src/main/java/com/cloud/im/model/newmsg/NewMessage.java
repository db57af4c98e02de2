package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;

import java.io.Serializable;

/**
 * One chat message, sent or received. convId is the uin of the other side of the chat.
 */
public class NewMessage implements Serializable {
    public String msgId;
    public long seq;
    public long convId;
    public long fromId;
    public long toId;
    public ChatDirection direction;
    public ChatType msgType;
    public ChatStatus status;
    public String content;
    /** Type-specific data as JSON, e.g. {"giftId":3} for a gift. */
    public String ext;
    public long createTime;
}
