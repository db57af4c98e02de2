package com.garvitor.live.ads;

/**
 * Load state of one ad unit: whether a load is pending, and how often it was retried; the defaults
 * are false and 0.
 */
public class AdState {
    public boolean loading;
    public int retries;
}
