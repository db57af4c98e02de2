package com.cloud.im.model.mediacall;

/**
 * The answer to a running call's permission request: whether it goes on, and for how many ms the
 * balance pays for it.
 */
public class IMMediaCallPermissionInfo {

    public final IMMediaCallError error;
    public final long leftTime;

    public IMMediaCallPermissionInfo(IMMediaCallError error, long leftTime) {
        this.error = error;
        this.leftTime = leftTime;
    }
}
