package com.cloud.im.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which gift effects are playing, by the key of the place that plays them (a seat), so a rebind
 * does not start one again.
 */
public class EffectPlayCache {

    private static final EffectPlayCache INSTANCE = new EffectPlayCache();

    private final Map<Integer, Boolean> playing = new ConcurrentHashMap<>();

    public static EffectPlayCache getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying(int key) {
        return Boolean.TRUE.equals(playing.get(key));
    }

    public void setPlaying(int key, boolean isPlaying) {
        playing.put(key, isPlaying);
    }

    public void remove(int key) {
        playing.remove(key);
    }
}
