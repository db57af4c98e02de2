package com.cloud.im.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * The base of the IM screens (the chat, the picture viewers): an AppCompatActivity whose vector
 * (SVG) drawables load from resources on every Android version.
 */
public class IMSVGActivity extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
