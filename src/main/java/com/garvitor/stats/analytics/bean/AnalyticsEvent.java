package com.garvitor.stats.analytics.bean;

import java.io.Serializable;

/**
 * One analytics event: its name and when it happened (ms).
 */
public class AnalyticsEvent implements Serializable {
    private final String name;
    private final long time;

    public AnalyticsEvent(String name) {
        this.name = name;
        this.time = System.currentTimeMillis();
    }
}
