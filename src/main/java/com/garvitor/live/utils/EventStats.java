package com.garvitor.live.utils;

import com.garvitor.stats.core.tracker.StatsTracker;

/**
 * The user-behaviour reports of the lists, profile and chat (a table such as "t_user_behavior",
 * the action, the page code and the user acted on), handed to the stats tracker as one event
 * named after the table and the action.
 */
public class EventStats {

    private static final EventStats INSTANCE = new EventStats();

    public static EventStats getInstance() {
        return INSTANCE;
    }

    public void report(String table, String action, int from, long uid) {
        StatsTracker.getInstance().track(table + "_" + action);
    }

    public void track(String table, String action, int from, long uid) {
        report(table, action, from, uid);
    }

    public void logBehavior(String table, String action, int from, long uid) {
        report(table, action, from, uid);
    }

    public void logEvent(String name) {
        StatsTracker.getInstance().track(name);
    }
}
