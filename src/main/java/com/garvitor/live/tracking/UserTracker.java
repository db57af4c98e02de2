package com.garvitor.live.tracking;

import com.garvitor.live.SocialApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Tells the analytics which user the following events belong to.
 */
public class UserTracker {

    public static void setUserId(long userId) {
        FirebaseAnalytics.getInstance(SocialApplication.getContext()).setUserId(String.valueOf(userId));
    }
}
