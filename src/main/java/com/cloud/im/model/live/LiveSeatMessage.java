package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A seat action in a voice room (LiveMessage.TYPE_SEAT): asked by a member, then pushed by the
 * server with the seat as it is after the action.
 */
public class LiveSeatMessage implements Serializable {
    public IMLiveRoomSeatAction seatAction;
    public LiveSeatInfo seatInfo;
}
