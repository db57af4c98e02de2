/*
 * Answers whether ads may show: true unless the user's ad-free flag equals 1.
 */
package com.garvitor.live.ads;

import com.garvitor.live.config.AppSettings;

public class AdAllowedChecker {

    public static boolean isAdAllowed() {
        return AppSettings.getInstance().getUserInfo().getAdFreeFlag() != 1;
    }
}
