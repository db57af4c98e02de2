package com.cloud.im.util;

import android.net.Uri;

/**
 * The file name a gift effect is kept under: the last segment of its url.
 */
public class EffectNameUtils {

    public static String getFileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }
}
