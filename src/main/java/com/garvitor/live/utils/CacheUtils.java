package com.garvitor.live.utils;

import com.garvitor.live.SocialApplication;

import java.io.File;

/**
 * The peers' clips kept on the device (cache/call_video/&lt;uid&gt;.mp4), which the call screens
 * play instead of fetching them.
 */
public class CacheUtils {

    public static boolean hasCache(String uid) {
        return file(uid).isFile();
    }

    public static String getCachePath(String uid) {
        return file(uid).getAbsolutePath();
    }

    private static File file(String uid) {
        return new File(new File(SocialApplication.getAppContext().getCacheDir(), "call_video"), uid + ".mp4");
    }
}
