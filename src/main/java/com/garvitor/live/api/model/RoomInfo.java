package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * A voice room as the room info reply (RoomInfoResponse) names it: its name, its owner (the host),
 * its cover and the last draws of its game (LuckyNumberAdapter).
 */
public class RoomInfo implements Serializable {
    private long roomId;
    private String roomName;
    private long userId;
    private String headPic;
    private List<Integer> luckyNumbers;

    public RoomInfo() {
    }

    /** A room known only by its id and name, as a room is opened. */
    public RoomInfo(long roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public List<Integer> getLuckyNumbers() {
        return luckyNumbers;
    }

    @Override
    public String toString() {
        return "RoomInfo{roomId=" + roomId + ", roomName=" + roomName + '}';
    }
}
