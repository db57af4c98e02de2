package com.garvitor.live;

import android.app.Application;
import android.content.Context;

import com.cloud.im.IMManager;

/**
 * The program's Application: holds the process-wide instance that the screens, settings and
 * services reach through the static getters, and starts the app's services.
 */
public class SocialApplication extends Application {

    private static SocialApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        IMManager.getInstance().init(this);
    }

    public static SocialApplication getInstance() {
        return instance;
    }

    public static SocialApplication getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
