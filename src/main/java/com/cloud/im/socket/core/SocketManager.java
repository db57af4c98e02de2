package com.cloud.im.socket.core;

import com.cloud.im.proto.PbFrame;

/**
 * What the socket handlers need from the connection that owns their pipeline.
 */
public interface SocketManager {

    TimeoutManager getTimeoutManager();

    ConnectListener getConnectListener();

    MessageDispatcher getMessageDispatcher();

    LiveListener getLiveListener();

    /**
     * Called once the server accepted the handshake.
     */
    void onAuthenticated();

    long getHeartbeatInterval();

    void updateHeartbeatTime(long time);

    long getUin();

    /**
     * Writes a frame. A non-null timeoutKey is registered with the TimeoutManager until the
     * response removes it.
     */
    void send(PbFrame.Frame frame, String timeoutKey);

    void reconnect();
}
