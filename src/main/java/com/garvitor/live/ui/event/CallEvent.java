package com.garvitor.live.ui.event;

import com.cloud.im.model.ImMessage;

/**
 * Asks for a 1:1 call (posted on EventBus from the lists, profiles and the chat): the user to
 * call, the call type (1 voice, 2 video), the chat user (the IM ImMessage the caller built) and
 * the page code it came from. The screen that posts it first sets source, the call source that
 * the call screens report.
 */
public class CallEvent {

    public static String source;

    private final long userId;
    private final int type;
    private final ImMessage user;
    private final int from;

    public CallEvent(long userId, int type, ImMessage user) {
        this(userId, type, user, 0);
    }

    public CallEvent(long userId, int type, ImMessage user, int from) {
        this.userId = userId;
        this.type = type;
        this.user = user;
        this.from = from;
    }

    public long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public ImMessage getUser() {
        return user;
    }

    public int getFrom() {
        return from;
    }
}
