package com.cloud.im.socket.netty;

import com.cloud.im.codec.MessageBuilder;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Sends a heartbeat every heartbeat interval while the connection is authenticated. It runs from
 * its creation with the pipeline until cancel().
 */
public class HeartbeatTimer {

    private final ScheduledFuture<?> future;

    public HeartbeatTimer(ImConnection connection) {
        long interval = connection.getHeartbeatInterval();
        future = ImConnection.GROUP.scheduleAtFixedRate(() -> {
            if (connection.isAuthenticated()) {
                connection.send(MessageBuilder.buildHeartbeat(), null);
            }
        }, interval, interval, TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        future.cancel(false);
    }
}
