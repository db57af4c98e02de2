package com.garvitor.live.base.config.url;

import com.garvitor.live.config.AppSettings;

/**
 * Base URLs of the app's servers. They are settings (AppSettings), so a deployment or a test can
 * point them elsewhere; each ends in "/" as Retrofit requires.
 */
public class UrlConfig {

    public static String getServerUrl() {
        return AppSettings.getInstance().getUrlApi();
    }

    public static String getSecondServerUrl() {
        return AppSettings.getInstance().getUpload();
    }

    public static String getEventUrl() {
        return AppSettings.getInstance().getUrlEvent();
    }
}
