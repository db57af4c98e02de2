/*
 * Shows a recorded video with its review state, taking both from the intent extras that start puts
 * in. onCreate reads them back under the same keys, labels the state, offers re-recording for some
 * states and starts playback at once.
 */
package com.garvitor.live.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.R;

/**
 * Plays the anchor's intro video and shows its review state (0 new, 1 in review, 2 passed,
 * 3 refused); from the state 0 and 3 it can be recorded again.
 */
public class VideoPreviewActivity extends AppCompatActivity {

    public static void start(Context context, String url, int status) {
        Intent intent = new Intent(context, VideoPreviewActivity.class)
                .putExtra("url", url)
                .putExtra("status", status);
        // An application or service context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there; an activity launches into its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        // With no status extra this reads 0, so the re-record button shows.
        int status = getIntent().getIntExtra("status", 0);
        // The status is clamped into the array's bounds, so with four labels a status of 7 shows
        // label 3 and -1 shows label 0, instead of throwing.
        String[] states = getResources().getStringArray(R.array.video_states);
        ((TextView) findViewById(R.id.tv_status)).setText(states[Math.max(0, Math.min(status, states.length - 1))]);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView again = findViewById(R.id.tv_record);
        // Any other status value, including 1 and 2, hides the button.
        again.setVisibility(status == 0 || status == 3 ? TextView.VISIBLE : TextView.GONE);
        again.setOnClickListener(v -> {
            // The preview closes after launching the recorder, so going back from the recorder
            // does not return to this screen.
            FUVideoRecordActivity.start(this);
            finish();
        });
        VideoView video = findViewById(R.id.video_view);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        video.start();
    }
}
