/*
 * Shows the signed-in user's avatar, loaded with Glide from the head picture in AppSettings' user
 * info, under a back button that closes the screen. start and launch open the screen and pass the
 * caller's "from" value as an intent extra.
 */
package com.garvitor.live.ui.register.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;

/**
 * The profile photos step: the user's photo, from the Me tab (from 1) or the photo review's
 * example (from 2).
 */
public class RegisterPhotosActivity extends AppCompatActivity {

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, RegisterPhotosActivity.class).putExtra("from", from);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Activity activity, int from) {
        start(activity, from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_photos);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Glide.with(this).load(AppSettings.getInstance().getUserInfo().getHeadPic())
                .into((ImageView) findViewById(R.id.iv_avatar));
    }
}
