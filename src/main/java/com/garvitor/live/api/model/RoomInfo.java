package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * A voice room as the room info reply (RoomInfoResponse) names it.
 */
public class RoomInfo implements Serializable {
    private long roomId;

    public long getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "RoomInfo{roomId=" + roomId + '}';
    }
}
