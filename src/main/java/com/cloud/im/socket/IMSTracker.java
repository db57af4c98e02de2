package com.cloud.im.socket;

/**
 * Records when the socket last heard a heartbeat response and a call permission response.
 */
public class IMSTracker {

    private static final IMSTracker INSTANCE = new IMSTracker();

    private volatile long heartbeatResponseTime;
    private volatile long permissionResponseTime;

    public static IMSTracker getInstance() {
        return INSTANCE;
    }

    public void setHeartbeatResponseTime(long time) {
        heartbeatResponseTime = time;
    }

    public void setPermissionResponseTime(long time) {
        permissionResponseTime = time;
    }
}
