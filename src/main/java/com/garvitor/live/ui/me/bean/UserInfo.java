package com.garvitor.live.ui.me.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile as the server sends it and AppSettings keeps it.
 */
public class UserInfo implements Serializable {
    private long userId;
    private int adFreeFlag;
    private int userType;
    private int status;

    public long getUserId() {
        return userId;
    }

    public int getAdFreeFlag() {
        return adFreeFlag;
    }

    public int getUserType() {
        return userType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
