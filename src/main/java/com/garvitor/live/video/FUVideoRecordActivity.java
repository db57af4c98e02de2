/*
 * Records an intro video to intro_video.mp4 in the app's files directory; one button toggles
 * between starting and stopping, and a successful stop hands the file to VideoPreviewActivity and
 * closes this screen. A recording is running exactly while recorder is non-null, and each failure
 * path releases it back to null.
 */
package com.garvitor.live.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.R;
import com.garvitor.live.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * Records the anchor's intro video from the camera (MediaRecorder); stopping opens its preview.
 */
public class FUVideoRecordActivity extends AppCompatActivity {

    private MediaRecorder recorder;
    private File videoFile;
    private TextView recordButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, FUVideoRecordActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        videoFile = new File(getFilesDir(), "intro_video.mp4");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recordButton = findViewById(R.id.tv_record);
        recordButton.setOnClickListener(v -> onRecordClick());
    }

    private void onRecordClick() {
        if (recorder == null) {
            try {
                recorder = new MediaRecorder();
                // MediaRecorder needs this order: sources, then output format, then encoders and
                // output file, then prepare and start; out of order it throws
                // IllegalStateException, which the catch below handles.
                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(videoFile.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                recordButton.setText(R.string.record_stop);
            } catch (IOException | RuntimeException e) {
                release();
                // Code 0 matches no case in showToast, so the generic load-failed toast shows.
                ToastUtils.showToast(0);
            }
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            release();
            recordButton.setText(R.string.record_start);
            ToastUtils.showToast(0);
            return;
        }
        release();
        VideoPreviewActivity.start(this, videoFile.getAbsolutePath(), 0);
        finish();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the camera and microphone if the screen closes while recording.
        release();
    }
}
