/*
 * Keeps one shared tracker; logEvent hands an event name, with the application context from
 * SocialApplication, to MobclickAgent.onEvent.
 */
package com.garvitor.live.analytics;

import com.garvitor.live.SocialApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Sends named events to the Umeng analytics agent.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), name);
    }
}
