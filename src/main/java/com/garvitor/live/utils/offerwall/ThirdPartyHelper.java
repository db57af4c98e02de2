package com.garvitor.live.utils.offerwall;

import android.app.Activity;

import com.garvitor.live.utils.LogUtils;

/**
 * The third-party offer wall of the free-gems screen. Its SDK is not part of this build (no
 * offer-wall package is served), so the wall is a stand-in: it keeps the credentials it is
 * started with and opens no wall; gems from offers would come from the server like any other.
 */
public class ThirdPartyHelper {
    private static String appId;

    public static void init(Activity activity, String appId, String securityToken) {
        ThirdPartyHelper.appId = appId;
    }

    public static void showOfferWall(Activity activity) {
        LogUtils.d("ThirdPartyHelper", "offer wall unavailable (app " + appId + ")");
    }
}
