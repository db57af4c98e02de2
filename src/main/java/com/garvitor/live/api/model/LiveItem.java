package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * One host of the hot feed, with what this user has done to them (liked, greeted).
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
}
