package com.garvitor.live.ads;

/**
 * Plain result holder; the defaults are false and 0.
 */
public class AdState {
    public boolean success;
    public int code;
}
