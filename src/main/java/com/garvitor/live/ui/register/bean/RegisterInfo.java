package com.garvitor.live.ui.register.bean;

/**
 * What sign-in and the registration steps collect for the register request: the sign-in way and
 * id, the profile typed in the steps, and the install's attribution.
 */
public class RegisterInfo {

    private static final RegisterInfo INSTANCE = new RegisterInfo();

    /** 1 Facebook, 2 Google, 3 device (quick) login. */
    public int loginType;
    public String openId;
    public String email;
    public String afOrganic;
    public String mediaSource;
    public String campaign;
    public String nickname;
    public String age;
    public String gender;
    public String avatarUrl;

    public static RegisterInfo getInstance() {
        return INSTANCE;
    }

    /** Forgets what an earlier sign-in collected. */
    public void reset() {
        loginType = 0;
        openId = null;
        email = null;
        afOrganic = null;
        mediaSource = null;
        campaign = null;
        nickname = null;
        age = null;
        gender = null;
        avatarUrl = null;
    }
}
