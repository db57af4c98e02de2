/*
 * Carries the room id and room type returned when a room is prepared, together with topic and game
 * lists. roomType is declared below its getter and still maps from "roomType".
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PrepareRoomResponse implements Serializable {
    /**
     * Declared with element type Object and has no getter, so its contents can be seen only
     * through toString.
     */
    @SerializedName("gameList")
    private ArrayList<Object> gameList;

    @SerializedName("roomId")
    private long roomId;
    @SerializedName("topicList")
    private ArrayList<RoomTopicResponse> topicList;

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    @SerializedName("roomType")
    private int roomType;


    public ArrayList<RoomTopicResponse> getTopicList() {
        return topicList;
    }

    /**
     * Leaves out roomType.
     */
    @Override
    public String toString() {
        return "PrepareRoomResponse{" +
                "gameList=" + gameList +
                ", roomId=" + roomId +
                ", topicList=" + topicList +
                '}';
    }
}
