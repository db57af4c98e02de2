/*
 * A single shared instance records a user's voice intro into an MPEG-4/AAC file in app storage and
 * plays it back, with at most one MediaRecorder or MediaPlayer alive at a time. startRecord and
 * play both call stop first, so starting either one ends whatever was running. stop ends a
 * recording through stopRecord, which saves the elapsed time in shared preferences under the
 * user's id. It ends a playback by telling that playback's listener onStop; a playback that runs
 * to its end releases the player and reports onComplete instead. isRecording and isPlaying only
 * check whether the recorder or player field is set.
 */
package com.garvitor.live.ui.me.record.mannager;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.garvitor.live.SocialApplication;

import java.io.File;
import java.io.IOException;

/**
 * The user's voice intro: recorded from the microphone (MediaRecorder) into a file per user, its
 * length kept beside it, and played back (MediaPlayer). One recording or playback at a time.
 */
public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private MediaRecorder recorder;
    /**
     * elapsedRealtime at the moment recording started; this clock does not jump when the wall
     * clock is changed, so the saved length stays correct.
     */
    private long recordStart;
    /**
     * The user whose duration key stopRecord writes; it is set only after the recorder has started
     * successfully.
     */
    private long recordUid;
    private MediaPlayer player;
    /**
     * The listener of the current playback; it is cleared before onStop or onComplete is called,
     * so no listener hears both.
     */
    private RecordListener listener;

    public interface RecordListener {
        void onStart();

        void onStop();

        void onComplete();
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public static File getRecordFile(long uid) {
        return new File(SocialApplication.getAppContext().getFilesDir(), "voice_intro_" + uid + ".m4a");
    }

    /** The length of the user's recording in ms, 0 when there is none. */
    public static int getRecordDuration(long uid) {
        return prefs().getInt("duration_" + uid, 0);
    }

    private static SharedPreferences prefs() {
        return SocialApplication.getAppContext().getSharedPreferences("voice_intro", Context.MODE_PRIVATE);
    }

    public void startRecord(long uid) throws IOException {
        // Ends any recording (saving its length) or playback, so the new recorder is the only one
        // alive.
        stop();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Each user has one fixed path, so a new recording overwrites the previous one.
            recorder.setOutputFile(getRecordFile(uid).getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            throw e;
        }
        recordUid = uid;
        recordStart = SystemClock.elapsedRealtime();
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Ends the recording and keeps its length; returns it in ms. */
    public int stopRecord() {
        if (recorder == null) {
            return 0;
        }
        boolean stopped = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when it is called right after start; such a take is saved with length 0.
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        recorder.release();
        recorder = null;
        // Example: started at elapsed 10000 ms and stopped at 13500 ms gives 3500, which is stored
        // as "duration_" plus the uid.
        int duration = stopped ? (int) (SystemClock.elapsedRealtime() - recordStart) : 0;
        // apply updates the in-memory preferences at once, so getRecordDuration sees the new
        // length straight away; the disk write happens later.
        prefs().edit().putInt("duration_" + recordUid, duration).apply();
        return duration;
    }

    /** Plays the user's recording: onPrepared once it starts, the listener's onComplete at its end. */
    public void play(long uid, RecordListener listener, Runnable onPrepared) {
        stop();
        this.listener = listener;
        player = new MediaPlayer();
        try {
            player.setDataSource(getRecordFile(uid).getAbsolutePath());
        } catch (IOException e) {
            // The player and listener are already set, so stop releases the player and calls this
            // listener's onStop, which tells the caller the file could not be opened.
            stop();
            return;
        }
        // These callbacks use the listener passed in, not the field. onStart and then onPrepared
        // run only once preparation has finished.
        player.setOnPreparedListener(mp -> {
            mp.start();
            listener.onStart();
            onPrepared.run();
        });
        // The player is released and the field cleared before onComplete, so isPlaying is already
        // false inside the callback and a later stop does not also fire onStop.
        player.setOnCompletionListener(mp -> {
            releasePlayer();
            this.listener = null;
            listener.onComplete();
        });
        // prepareAsync returns at once; isPlaying is true from here on even though no sound plays
        // yet.
        player.prepareAsync();
    }

    public boolean isPlaying() {
        return player != null;
    }

    /** Stops what records or plays. */
    public void stop() {
        if (recorder != null) {
            stopRecord();
        }
        if (player != null) {
            releasePlayer();
            // The listener is copied and cleared before onStop, so if onStop starts a new
            // playback, its new listener is not wiped out afterwards.
            RecordListener stopped = listener;
            listener = null;
            if (stopped != null) {
                stopped.onStop();
            }
        }
    }

    private void releasePlayer() {
        player.release();
        player = null;
    }
}
