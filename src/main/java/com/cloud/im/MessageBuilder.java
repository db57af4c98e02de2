package com.cloud.im;

import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.NewMessage;

import java.util.UUID;

/**
 * Builds an outgoing chat message for one conversation.
 */
public class MessageBuilder {

    private final NewMessage message = new NewMessage();

    private MessageBuilder(long convId) {
        message.msgId = UUID.randomUUID().toString();
        message.convId = convId;
        message.toId = convId;
        message.msgType = ChatType.TEXT;
        message.createTime = System.currentTimeMillis();
    }

    public static MessageBuilder create(long convId) {
        return new MessageBuilder(convId);
    }

    public MessageBuilder setText(String text) {
        message.msgType = ChatType.TEXT;
        message.content = text;
        return this;
    }

    public NewMessage build() {
        return message;
    }
}
