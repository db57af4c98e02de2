/*
 * Gson wrapper that decodes the roomInfo JSON object into a RoomInfo and exposes it, returning
 * null when the key is absent.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomInfoResponse implements Serializable {
    @SerializedName("roomInfo")
    private RoomInfo roomInfo;

    public RoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    @Override // java.lang.Object
    public String toString() {
        return "RoomInfoResponse{roomInfo=" + this.roomInfo + '}';
    }
}
