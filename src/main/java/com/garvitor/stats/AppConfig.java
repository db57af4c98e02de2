package com.garvitor.stats;

import android.content.Context;

/**
 * Settings of the stats library, given by the app when it starts.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private Context context;
    private boolean debug;
    private String reportUrl;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
        this.debug = debug;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Base URL of the report server when one is set for this machine (tests, the start example);
     * null keeps the built-in hosts of ApiUrls.
     */
    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
