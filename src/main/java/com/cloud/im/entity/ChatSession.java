package com.cloud.im.entity;

/**
 * A chat with one user (SessionManager).
 */
public class ChatSession {
    private final long userId;

    public ChatSession(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
