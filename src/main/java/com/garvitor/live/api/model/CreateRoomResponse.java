/*
 * Carries the id and type of a room returned after creation, parsed from the roomId and roomType
 * keys. toString prints both values for logging.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateRoomResponse implements Serializable {


    @SerializedName("roomId")
    private long roomId;
    @SerializedName("roomType")
    private int roomType;

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    @Override
    public String toString() {
        return "CreateRoomResponse{" +
                "roomId=" + roomId +
                ", roomType=" + roomType +
                '}';
    }
}
