package com.cloud.im.util;

import com.garvitor.live.ui.me.bean.UserInfo;

/**
 * The IM service accounts (user type 3): chats with them need no VIP, and they get no VIP
 * treatment themselves.
 */
public class ImUserUtils {

    public static boolean isImUser(UserInfo user) {
        return user != null && user.getUserType() == 3;
    }
}
