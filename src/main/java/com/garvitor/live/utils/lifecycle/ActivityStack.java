/*
 * Tracks each activity from creation to destruction in one list, oldest first, so code with no
 * activity at hand (toasts, top tips, dialogs) can reach the front screen. Only the create and
 * destroy callbacks change the list; the others do nothing.
 */
package com.garvitor.live.utils.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live screens in the order they were opened; SocialApplication registers it for the
 * activity callbacks. getTopActivity is the newest screen that is not finished.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Holds the activities themselves; an entry stays until onActivityDestroyed removes it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Walks back from the newest entry and skips screens already finishing, so a screen that
        // called finish() but is not yet destroyed is never returned; for example, with Home then
        // a finishing Chat, Home is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
