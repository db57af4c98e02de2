package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * The peer of a video call or live (LiveActivity's USER extra): who it is, the room of an incoming
 * call, and what the call screens show of them.
 */
public class CallUser implements Serializable {
    private final long uin;
    private final String roomId;
    private final String name;
    private final String age;
    private final String avatar;
    private String cover;
    private String location;

    public CallUser(long uin, String roomId, String name, String age, String avatar) {
        this.uin = uin;
        this.roomId = roomId;
        this.name = name;
        this.age = age;
        this.avatar = avatar;
    }

    public long getUin() {
        return uin;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getLocation() {
        return location;
    }
}
