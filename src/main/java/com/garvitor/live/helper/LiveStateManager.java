package com.garvitor.live.helper;

import android.media.MediaPlayer;

/**
 * The one media player the lists and the profile play users' voice clips on, so that one clip
 * plays at a time. The lists stop it when they are left or scrolled far (pause, stop, clear,
 * flush, the tracking calls) and redraw their rows; release frees it (a new one is made on the
 * next clip).
 */
public class LiveStateManager {

    private static final LiveStateManager INSTANCE = new LiveStateManager();

    private MediaPlayer mediaPlayer;

    public static LiveStateManager getInstance() {
        return INSTANCE;
    }

    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public MediaPlayer getPlayer() {
        return getMediaPlayer();
    }

    /** Stops the clip playing, if any; the player stays for the next one. */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public void pause() {
        stop();
    }

    public void clear() {
        stop();
    }

    public void flush() {
        stop();
    }

    public void startTracking() {
        stop();
    }

    public void stopTracking() {
        stop();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
