package com.garvitor.live.ui.event;

import com.cloud.im.model.ImMessage;

/**
 * Posted on EventBus after a greeting was sent from a list row or a profile: the row position,
 * the user greeted (the conversation id), the chat user (the IM ImMessage), the code of the list
 * it came from and its country id. Each list handles only the events carrying its own code. The
 * getters are the names the subscribers read.
 */
public class ChatEvent {

    private final int position;
    private final long userId;
    private final ImMessage message;
    private final int type;
    private final int countryId;

    public ChatEvent(int position, long userId, ImMessage message, int type, int countryId) {
        this.position = position;
        this.userId = userId;
        this.message = message;
        this.type = type;
        this.countryId = countryId;
    }

    public int getPosition() {
        return position;
    }

    public long getUserId() {
        return userId;
    }

    public long getUid() {
        return userId;
    }

    public long getConversationId() {
        return userId;
    }

    public long getTimestamp() {
        return userId;
    }

    public ImMessage getMessage() {
        return message;
    }

    public ImMessage getImMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public int getSource() {
        return type;
    }

    public int getRequestCode() {
        return type;
    }

    public int getCountryId() {
        return countryId;
    }
}
