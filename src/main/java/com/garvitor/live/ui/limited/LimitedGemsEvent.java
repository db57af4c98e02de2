package com.garvitor.live.ui.limited;

/**
 * The time left (ms) of the limited-time gem offer, posted as it counts down.
 */
public class LimitedGemsEvent {

    private final long remaining;

    public LimitedGemsEvent(long remaining) {
        this.remaining = remaining;
    }

    public long getRemaining() {
        return remaining;
    }
}
