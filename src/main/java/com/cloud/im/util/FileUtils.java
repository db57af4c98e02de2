package com.cloud.im.util;

import com.garvitor.live.SocialApplication;

import java.io.File;

/**
 * Where the gift effects downloaded for the gift animations are kept (files/gift_effect/), and
 * whether a file is there.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    /** The effects' folder, ending in a separator. */
    public static String getEffectDir() {
        return new File(SocialApplication.getAppContext().getFilesDir(), "gift_effect").getAbsolutePath() + File.separator;
    }
}
