package com.garvitor.live.ui.audio;

/**
 * The user's seat has a minute left (SeatAdapter posts it once; the room warns the user).
 */
public class SeatLeaveEvent {
    private final long roomId;
    private final int seatId;

    public SeatLeaveEvent(long roomId, int seatId) {
        this.roomId = roomId;
        this.seatId = seatId;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSeatId() {
        return seatId;
    }
}
