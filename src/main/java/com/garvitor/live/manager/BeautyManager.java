package com.garvitor.live.manager;

/**
 * The beauty filter's mode for the user's own camera: 0 not offered, 1 off, 2 on (its settings
 * screen opens from the Me tab).
 */
public class BeautyManager {

    private static final BeautyManager INSTANCE = new BeautyManager();

    private int mode = 2;

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }

    /** Turns the filter on when it is off, and off when it is on. */
    public void toggle() {
        if (mode != 0) {
            mode = mode == 2 ? 1 : 2;
        }
    }
}
