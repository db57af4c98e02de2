package com.garvitor.live.ui.event;

import com.cloud.im.model.ImMessage;

/**
 * Posted on EventBus after a nearby card greeted its user: the row position, the user (the
 * conversation id) and the chat user.
 */
public class NearbySayHiEvent {

    private final int position;
    private final long userId;
    private final ImMessage message;

    public NearbySayHiEvent(int position, long userId, ImMessage message) {
        this.position = position;
        this.userId = userId;
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public long getUserId() {
        return userId;
    }

    public long getConversationId() {
        return userId;
    }

    public ImMessage getMessage() {
        return message;
    }
}
