package com.garvitor.live.ui.audio.floatview;

import com.garvitor.live.api.model.RoomInfo;

/**
 * The voice room the user is in while the room screen is not on top (behind a call, or shrunk
 * to the floating window): whether one is kept, and which.
 */
public class FloatViewManager {

    private static final FloatViewManager INSTANCE = new FloatViewManager();

    private boolean showing;
    private RoomInfo room;

    public static FloatViewManager getInstance() {
        return INSTANCE;
    }

    /** A room is kept (the user is in it). */
    public boolean isShowing() {
        return showing && room != null;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }

    /** For the logs: whether a room is kept, and which. */
    public String getState() {
        return "showing=" + isShowing() + ", room=" + room;
    }
}
