/*
 * Drives the shared RecordManager, keyed by the signed-in user's id. One button toggles between
 * starting and stopping a recording, and a play button plays the saved intro. The duration label
 * is refreshed when the screen is created and after each stop.
 */
package com.garvitor.live.ui.me.record;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.R;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.me.record.mannager.RecordManager;
import com.garvitor.live.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;

/**
 * Records the user's voice intro (with the microphone permission) and plays it back.
 */
public class RecordActivity extends AppCompatActivity {

    private TextView durationText;
    private TextView recordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        durationText = findViewById(R.id.tv_duration);
        recordButton = findViewById(R.id.tv_record);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recordButton.setOnClickListener(v -> onRecordClick());
        // Playing while a recording runs goes through the record toggle first, which stops the
        // recording and refreshes the label.
        findViewById(R.id.tv_play).setOnClickListener(v -> {
            if (RecordManager.getInstance().isRecording()) {
                onRecordClick();
            }
            RecordManager.getInstance().play(uid(), new RecordManager.RecordListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onComplete() {
            }
        }, () -> { });
        });
        showDuration();
    }

    private long uid() {
        return MeInfo.getInstance().getUserId();
    }

    private void onRecordClick() {
        // A second tap stops the recording and shows the new length; only starting a recording
        // asks for the microphone permission.
        if (RecordManager.getInstance().isRecording()) {
            RecordManager.getInstance().stopRecord();
            recordButton.setText(R.string.record_start);
            showDuration();
            return;
        }
        // Recording starts only once the permission is granted; if startRecord throws, a toast
        // shows and the button keeps its start label.
        AndPermission.with(this).runtime().permission("android.permission.RECORD_AUDIO")
                .onGranted(granted -> {
                    try {
                        RecordManager.getInstance().startRecord(uid());
                        recordButton.setText(R.string.record_stop);
                    } catch (IOException e) {
                        ToastUtils.showToast(0);
                    }
                })
                .start();
    }

    private void showDuration() {
        // The recorded length in milliseconds is divided by 1000 and shown in seconds, followed by
        // two apostrophes.
        durationText.setText(String.format("%s''", RecordManager.getRecordDuration(uid()) / 1000));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is a shared instance that outlives this screen, so it is told to stop when
        // the screen is destroyed.
        RecordManager.getInstance().stop();
    }
}
