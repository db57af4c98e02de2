/*
 * Builds one outgoing chat message: create fills a random id, the conversation (also used as
 * recipient), text type and the current time; a setter then puts in the text or a media entity,
 * and build returns it.
 */
package com.cloud.im;

import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ExtensionData;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;

import java.util.UUID;

/**
 * Builds an outgoing chat message for one conversation.
 */
public class MessageBuilder {

    private final ChatMessage message = new ChatMessage();

    private MessageBuilder(long convId) {
        message.msgId = UUID.randomUUID().toString();
        message.convId = convId;
        // The recipient is the conversation's own id.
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

    public MessageBuilder setVoice(String path, int seconds) {
        MsgVoiceEntity voice = new MsgVoiceEntity();
        // fileId holds a local path here; IMManager.sendMessage uploads that file and puts the
        // returned url into fileId before sending.
        voice.fileId = path;
        voice.duration = seconds;
        return setEntity(ChatType.VOICE, voice);
    }

    public MessageBuilder setPicture(String path) {
        MsgPictureEntity picture = new MsgPictureEntity();
        picture.fileId = path;
        return setEntity(ChatType.IMAGE, picture);
    }

    /**
     * A private picture; the receiver sees it locked until unlocked.
     */
    public MessageBuilder setPrivatePicture(String path, int answerCount, int answerTimeout) {
        MsgPrivatePicEntity picture = new MsgPrivatePicEntity();
        picture.fileId = path;
        picture.answerCount = answerCount;
        picture.answerTimeout = answerTimeout;
        return setEntity(ChatType.PRIVACY_PIC, picture);
    }

    private MessageBuilder setEntity(ChatType type, ExtensionData entity) {
        message.msgType = type;
        message.extensionData = entity;
        // writeExt runs only after extensionData is set, so it works on this entity.
        message.writeExt();
        return this;
    }

    /**
     * Returns the builder's own message, not a copy, so later setter calls still change it.
     */
    public ChatMessage build() {
        return message;
    }
}
