/*
 * Answers by asking the system connectivity service for its active network; isNetworkAvailable and
 * isNetworkConnected only delegate to isConnected, so all three always give the same answer.
 */
package com.garvitor.live.base.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online; the three names are the ones the callers use.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        // A null context, a missing service or no active network all count as offline instead of
        // throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }
}
