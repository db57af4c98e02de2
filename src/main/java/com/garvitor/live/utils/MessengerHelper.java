package com.garvitor.live.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's messenger page in the system's browser (or the messenger app that handles it).
 */
public class MessengerHelper {

    public static class Manager {

        private static final Manager INSTANCE = new Manager();

        public static Manager getInstance() {
            return INSTANCE;
        }

        public void openUrl(Activity activity, String url) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
