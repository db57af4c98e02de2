package com.cloud.im.util;

import android.text.TextUtils;

import com.garvitor.live.ui.me.bean.UserInfo;

import java.util.List;

/**
 * Small checks the screens make on texts and users.
 */
public class IMUtil {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** A text with more than white space in it. */
    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /** An anchor (user type 5) earns from calls and gifts rather than paying for them. */
    public static boolean isAnchor(UserInfo user) {
        return user != null && user.getUserType() == 5;
    }
}
