package com.garvitor.live.ui.event;

/**
 * Posted on EventBus when a list's voice clip is stopped by another one: the row that played it
 * (to be redrawn) and the user.
 */
public class MediaEvent {

    private final int position;
    private final long userId;

    public MediaEvent(int position, long userId) {
        this.position = position;
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public long getUserId() {
        return userId;
    }
}
