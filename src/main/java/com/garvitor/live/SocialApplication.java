package com.garvitor.live;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.cloud.im.IMManager;
import com.garvitor.live.utils.lifecycle.ActivityStack;
import com.garvitor.live.utils.video.VideoProxy;
import com.garvitor.stats.AppConfig;

/**
 * The program's Application: holds the process-wide instance that the screens, settings and
 * services reach through the static getters, and starts the app's services.
 */
public class SocialApplication extends Application {

    private static SocialApplication instance;
    private static final VideoProxy proxy = new VideoProxy();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        AppConfig.getInstance().init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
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

    /** What the call screens play a peer's clip from. */
    public static VideoProxy getProxy() {
        return proxy;
    }

    public static VideoProxy getProxyCache() {
        return proxy;
    }
}
