package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * One host of the hot feed, with what this user has done to them (liked, greeted); also the peer
 * of a video or voice call (the call screens' USER extra, with the room of an incoming call).
 */
public class LiveItem implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    /** 1 male, 2 female. */
    private int gender;
    private String[] photos;
    private boolean liked;
    /** 1 once this user has greeted the host. */
    private int hiStatus;
    private int age;
    private String roomId;
    private String cover;
    private String description;
    private String nationalFlag;
    private String country;
    private String smallAvatar;
    private boolean vip;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isMale() {
        return gender == 1;
    }

    public String[] getPhotos() {
        return photos;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getHiStatus() {
        return hiStatus;
    }

    public void setHiStatus(int hiStatus) {
        this.hiStatus = hiStatus;
    }

    public long getUid() {
        return userId;
    }

    public void setUid(long userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /** The room of an incoming call (its call id); none for a call this user places. */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return description;
    }

    public String getCountryIcon() {
        return nationalFlag;
    }

    public String getCountryName() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSmallAvatar(String smallAvatar) {
        this.smallAvatar = smallAvatar;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
