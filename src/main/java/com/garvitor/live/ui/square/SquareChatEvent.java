/*
 * Immutable event carrying a list row position, a long value and an IM message; SquareAdapter
 * fills the long value with the greeted user's id.
 */
package com.garvitor.live.ui.square;

import com.cloud.im.model.ImMessage;

public class SquareChatEvent {
    private int position;
    private long timestamp;
    private ImMessage message;

    public SquareChatEvent(int position, long timestamp, ImMessage message) {
        this.position = position;
        this.timestamp = timestamp;
        this.message = message;
    }

    public int getPosition() { return position; }

    public ImMessage getMessage() { return message; }

    public long getTimestamp() { return timestamp; }
}
