package com.garvitor.live.utils;

/**
 * Where the current purchase flow started (the source the shops put on their events), and the
 * state of the shop page (1 once the keep-buying dialog showed) and of the VIP page (1 once its
 * exit dialog showed).
 */
public class AnalyticsManager {
    private static final AnalyticsManager instance = new AnalyticsManager();
    private String source;
    private int pageState;
    private int trackType;

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }
}
