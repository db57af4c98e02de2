/*
 * Logs analytics events to Firebase through one shared instance, with or without parameters. Each
 * call fetches the FirebaseAnalytics object for the application context.
 */
package com.garvitor.live.firebase;

import android.os.Bundle;

import com.garvitor.live.SocialApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Sends named events to Firebase Analytics.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        // A null bundle sends the event with no parameters.
        FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).logEvent(name, null);
    }

    /** An event with parameters (values as their text). */
    public void logEvent(String name, Map<String, ?> params) {
        Bundle bundle = new Bundle();
        // params must not be null, because the loop reads its entries directly.
        for (Map.Entry<String, ?> param : params.entrySet()) {
            // Every value is sent as text via String.valueOf: 3 becomes "3", and null becomes
            // "null".
            bundle.putString(param.getKey(), String.valueOf(param.getValue()));
        }
        FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).logEvent(name, bundle);
    }
}
