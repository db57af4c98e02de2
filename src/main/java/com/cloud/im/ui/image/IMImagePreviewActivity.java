/*
 * Shows one private picture full screen, built in code: start() puts its fileId, the chat size and
 * the direction in the intent, and onCreate() reads them back and loads the file through
 * IMImagePagerActivity.load().
 */
package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.ui.IMSVGActivity;

/**
 * A private picture, full screen; a tap closes it. One received (unlocked) cannot be captured
 * (FLAG_SECURE).
 */
public class IMImagePreviewActivity extends IMSVGActivity {

    public static void start(Context context, MsgPrivatePicEntity picture, IMImagePagerActivity.ImageSize size, ChatDirection direction) {
        Intent intent = new Intent(context, IMImagePreviewActivity.class)
                .putExtra("file", picture.fileId)
                .putExtra("size", size)
                .putExtra("direction", direction);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any direction other than SEND, including a missing extra that reads as null, sets
        // FLAG_SECURE, which blocks screenshots and screen recording of the window.
        if (getIntent().getSerializableExtra("direction") != ChatDirection.SEND) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        // A missing size extra gives null, and load() then loads the picture at full size only.
        IMImagePagerActivity.load(image, getIntent().getStringExtra("file"),
                (IMImagePagerActivity.ImageSize) getIntent().getSerializableExtra("size"));
    }
}
