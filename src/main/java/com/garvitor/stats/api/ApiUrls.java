package com.garvitor.stats.api;

import com.garvitor.stats.AppConfig;

public class ApiUrls {
    // Debug builds report to the staging server.
    public static String getBaseUrl(){
        // A report URL set for this machine (tests, the start example) takes the place of both.
        if (AppConfig.getInstance().getReportUrl() != null) {
            return AppConfig.getInstance().getReportUrl();
        }
        // Both URLs end in "/", which Retrofit requires of a base URL.
        if (AppConfig.getInstance().isDebug()){
            return  "http://staging.analytics-host.example/";
        }else {
            return  "https://events.analytics-host.example/";
        }
    }
}
