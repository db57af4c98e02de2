package com.cloud.im.socket.core;

/**
 * Result of the handshake.
 */
public interface ConnectListener {

    void onConnected();

    void onConnectFailed(int code, String desc);
}
