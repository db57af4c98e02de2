package com.garvitor.live.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.login.activity.LoginActivity;

/**
 * The launcher: shows the splash layout and starts the ad SDK while the app starts, then opens
 * home for a signed-in user (asking the server for its config) and sign-in for everyone else.
 */
public class SplashActivity extends AppCompatActivity {

    /** How long the splash stays up. */
    private static final long SPLASH_MILLIS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // The ad SDK starts with the app; AdManager keeps the provider for the later screens.
        AdManager.getProvider(this).init();
        handler.postDelayed(this::openFirstScreen, SPLASH_MILLIS);
    }

    private void openFirstScreen() {
        AppSettings settings = AppSettings.getInstance();
        if (!TextUtils.isEmpty(settings.getToken()) && !settings.isLoggedOut()) {
            LoginActivity.requestAdConfig2();
            HomeActivity.start(this);
        } else {
            LoginActivity.startLoginActivity(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
