package com.garvitor.live.ui.me.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile as the server sends it and AppSettings keeps it.
 */
public class UserInfo implements Serializable {
    private long userId;

    public long getUserId() {
        return userId;
    }
}
