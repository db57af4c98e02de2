package com.cloud.im.util;

import android.text.TextUtils;

import com.garvitor.live.ui.me.bean.UserInfo;

/**
 * Small checks the screens make on texts and users.
 */
public class IMUtil {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** An anchor (user type 5) earns from calls and gifts rather than paying for them. */
    public static boolean isAnchor(UserInfo user) {
        return user != null && user.getUserType() == 5;
    }
}
