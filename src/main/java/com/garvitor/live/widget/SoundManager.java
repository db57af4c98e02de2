package com.garvitor.live.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * The call screens' sounds (ring, ringback, the end tone): the raw sounds are loaded in order and
 * played by their index, looping or once; stop silences the one at an index.
 */
public class SoundManager {

    private SoundPool pool;
    private int[] sounds = new int[0];
    private int[] streams = new int[0];

    public void load(Context context, int[] rawIds) {
        pool = new SoundPool.Builder().setMaxStreams(rawIds.length)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
                .build();
        sounds = new int[rawIds.length];
        streams = new int[rawIds.length];
        for (int i = 0; i < rawIds.length; i++) {
            sounds[i] = pool.load(context, rawIds[i], 1);
        }
    }

    public void init(Context context, int[] rawIds) {
        load(context, rawIds);
    }

    /** Plays the sound at index, from its start; looping until stop when loop is true. */
    public void play(int index, boolean loop) {
        if (pool == null || index >= sounds.length) {
            return;
        }
        stop(index);
        streams[index] = pool.play(sounds[index], 1f, 1f, 1, loop ? -1 : 0, 1f);
    }

    public void playOnce(int index) {
        play(index, false);
    }

    public void stop(int index) {
        if (pool != null && index < streams.length && streams[index] != 0) {
            pool.stop(streams[index]);
            streams[index] = 0;
        }
    }

    public void release() {
        if (pool != null) {
            pool.release();
            pool = null;
        }
    }
}
