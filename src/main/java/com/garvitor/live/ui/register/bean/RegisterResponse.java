package com.garvitor.live.ui.register.bean;

import com.garvitor.live.ui.me.bean.UserInfo;

import java.io.Serializable;

/**
 * Reply of a sign-in or registration: the session token and the signed-in user.
 */
public class RegisterResponse implements Serializable {
    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}
