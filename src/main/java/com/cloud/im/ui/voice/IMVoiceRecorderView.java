package com.cloud.im.ui.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvitor.live.R;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Records a voice message (MediaRecorder, AAC in an MPEG-4 file in the cache) while IMInputView's
 * talk button is held, showing the seconds so far and whether letting go cancels. A recording
 * shorter than a second is dropped; one reaching a minute ends and is sent by itself.
 */
public class IMVoiceRecorderView extends LinearLayout {

    static final int MAX_SECONDS = 60;

    /** A finished recording: its file and length in seconds. */
    public interface OnRecordListener {
        void onRecorded(String path, int seconds);
    }

    private final TextView seconds;
    private final TextView hint;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private OnRecordListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int elapsed = elapsedSeconds();
            seconds.setText(getContext().getString(R.string.im_voice_seconds, elapsed));
            if (elapsed >= MAX_SECONDS) {
                finish(false);
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public IMVoiceRecorderView(Context context) {
        this(context, null);
    }

    public IMVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.im_recorder_bg);
        LayoutInflater.from(context).inflate(R.layout.im_voice_recorder, this);
        seconds = findViewById(R.id.recorder_seconds);
        hint = findViewById(R.id.recorder_hint);
        setVisibility(GONE);
    }

    /** Starts recording; false when the microphone cannot be had. */
    public boolean start(OnRecordListener listener) {
        finish(true);
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        file = new File(dir, UUID.randomUUID() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            return false;
        }
        this.listener = listener;
        startedAt = SystemClock.elapsedRealtime();
        setCanceling(false);
        setVisibility(VISIBLE);
        tick.run();
        return true;
    }

    public void setCanceling(boolean canceling) {
        hint.setText(canceling ? R.string.im_release_to_cancel : R.string.im_slide_to_cancel);
    }

    /** Ends the recording: sends it unless cancelled or shorter than a second. */
    public void finish(boolean cancel) {
        if (recorder == null) {
            return;
        }
        removeCallbacks(tick);
        setVisibility(GONE);
        int length = Math.min(elapsedSeconds(), MAX_SECONDS);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        recorder.release();
        recorder = null;
        if (cancel || length < 1) {
            file.delete();
            if (!cancel) {
                Toast.makeText(getContext(), R.string.im_voice_too_short, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        listener.onRecorded(file.getPath(), length);
    }

    private int elapsedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
    }
}
