package com.cloud.im.http.model;

/**
 * Whether a user is online now (api/user/online).
 */
public class IMOnlineBean {
    private boolean isOnline;

    public boolean isIsOnline() {
        return isOnline;
    }
}
