package com.garvitor.live.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;

/**
 * The launcher: shows the splash layout and starts the ad SDK while the app starts.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // The ad SDK starts with the app; AdManager keeps the provider for the later screens.
        AdManager.getProvider(this).init();
    }
}
