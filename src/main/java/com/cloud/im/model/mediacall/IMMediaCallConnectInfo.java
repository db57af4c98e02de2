package com.cloud.im.model.mediacall;

/**
 * The callee took the call; duration is its length limit in ms (0 for none).
 */
public class IMMediaCallConnectInfo {

    public final long duration;

    public IMMediaCallConnectInfo(long duration) {
        this.duration = duration;
    }
}
