package com.garvitor.stats.api;

import com.garvitor.stats.AppConfig;

public class ApiUrls {
    // Debug builds report to the staging server.
    public static String getBaseUrl(){
        // Both URLs end in "/", which Retrofit requires of a base URL.
        if (AppConfig.getInstance().isDebug()){
            return  "http://staging.analytics-host.example/";
        }else {
            return  "https://events.analytics-host.example/";
        }
    }
}
