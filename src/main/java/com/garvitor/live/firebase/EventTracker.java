package com.garvitor.live.firebase;

import com.garvitor.live.SocialApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends named events to Firebase Analytics.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).logEvent(name, null);
    }
}
