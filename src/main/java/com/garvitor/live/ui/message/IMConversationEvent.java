package com.garvitor.live.ui.message;

/**
 * Posted when a chat closes: its conversation may have changed (messages sent, read).
 */
public class IMConversationEvent {

    private final long convId;

    public IMConversationEvent(long convId) {
        this.convId = convId;
    }

    public long getConvId() {
        return convId;
    }
}
