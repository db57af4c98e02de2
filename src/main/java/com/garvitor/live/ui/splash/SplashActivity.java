package com.garvitor.live.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.R;

/**
 * The launcher: shows the splash layout while the app starts.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
    }
}
