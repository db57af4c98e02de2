package com.garvitor.live.ui.message;

/**
 * Posted when a chat closes: the conversation (the chat partner's id) whose row the conversation
 * list refreshes.
 */
public class IMConversationEvent {
    public long conversationId;

    public IMConversationEvent(long conversationId) {
        this.conversationId = conversationId;
    }
}
