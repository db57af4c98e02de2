package com.garvitor.live.report;

import android.os.Bundle;
import android.util.Log;

import com.garvitor.live.SocialApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reports events with their parameters: each one is written to the log and sent to Firebase
 * Analytics, numbers as numbers and every other value as text.
 */
public class EventReporter {

    private static final String TAG = "EventReporter";
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String name, JSONObject params) {
        Log.i(TAG, name + " " + params);
        Bundle bundle = new Bundle();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).logEvent(name, bundle);
    }
}
