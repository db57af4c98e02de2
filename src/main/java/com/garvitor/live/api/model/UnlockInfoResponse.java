/*
 * Holds a day count and an unlock time, both returned unchanged by their two getters.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class UnlockInfoResponse implements Serializable {

    private int days;
    private long UnlockTime;

    public int getDays() {
        return days;
    }

    public long getUnlockTime() {
        return UnlockTime;
    }
}
