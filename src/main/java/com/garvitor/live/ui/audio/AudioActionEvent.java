package com.garvitor.live.ui.audio;

/**
 * An option picked in a room member's action menu (AudioActionPopup): the code of the option
 * (1000 send a gift, 1001 invite on stage, 1 the tip on it, 2 remove from the microphone,
 * 3 report, 4 and 5 the gallery) and, for the paid ones, their price.
 */
public class AudioActionEvent {
    private final long roomId;
    private final int sourceType;
    private final int code;
    private final long price;

    public AudioActionEvent(long roomId, int sourceType, int code) {
        this(roomId, sourceType, code, 0);
    }

    public AudioActionEvent(long roomId, int sourceType, int code, long price) {
        this.roomId = roomId;
        this.sourceType = sourceType;
        this.code = code;
        this.price = price;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getCode() {
        return code;
    }

    public long getPrice() {
        return price;
    }
}
