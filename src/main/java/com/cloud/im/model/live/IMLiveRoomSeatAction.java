package com.cloud.im.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * What a seat message does: a member takes a free seat, leaves the seat, or the room's host
 * removes the occupant. It travels as its number.
 */
public enum IMLiveRoomSeatAction {
    @SerializedName("1") GRAB(1),
    @SerializedName("2") STAND_UP(2),
    @SerializedName("3") REMOVE(3);

    private final int value;

    IMLiveRoomSeatAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
