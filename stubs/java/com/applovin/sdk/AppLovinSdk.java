// Stand-in for the AppLovin SDK entry point (the ad network is not served and is not rebuilt):
// init completes on the main looper with a configuration read from the device; no network.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AppLovinSdk sdk = getInstance(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(sdk.configuration));
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }
}
