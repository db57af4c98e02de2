/*
 * Shows the beauty control layout with its panel opened at once, and the back icon closes the
 * screen.
 */
package com.garvitor.live.zego.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.faceunity.beautycontrolview.BeautyControlView;
import com.garvitor.live.R;

/**
 * The beauty settings of the user's own camera: FaceUnity's beauty panel, unfolded.
 */
public class FUBeautyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_beauty);
        // Finishes without setting a result.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((BeautyControlView) findViewById(R.id.beauty_control_view)).showPanel();
    }
}
