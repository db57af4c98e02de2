package com.garvitor.live.tracker;

import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.me.bean.UserInfo;

/**
 * The signed-in user's kind as the analytics events carry it ("user_property").
 */
public class UserPropertyHelper {

    private static final UserPropertyHelper INSTANCE = new UserPropertyHelper();

    public static UserPropertyHelper getInstance() {
        return INSTANCE;
    }

    /** "anchor" for an anchor (user type 5), else "user_" and the user type. */
    public String getUserProperty() {
        UserInfo user = AppSettings.getInstance().getUserInfo();
        int type = user == null ? 0 : user.getUserType();
        return type == 5 ? "anchor" : "user_" + type;
    }
}
