package com.cloud.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether the app is in the foreground: the IM socket reconnects only then.
 */
public class AppState {

    public static Lifecycle lifecycle = new Lifecycle();

    /**
     * Starts a fresh count for this Application's activities.
     */
    public static void init(Application app) {
        lifecycle = new Lifecycle();
        app.registerActivityLifecycleCallbacks(lifecycle);
    }

    /**
     * Counts the started activities. None started means the app is in the background; when the
     * first one starts again, a connection dropped meanwhile is brought back.
     */
    public static class Lifecycle implements Application.ActivityLifecycleCallbacks {
        private int started;

        public boolean isBackground() {
            return started <= 0;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                IMManager.getInstance().refreshConnection();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
