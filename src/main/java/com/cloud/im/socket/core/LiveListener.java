/*
 * Callback for one voice-room message; MessageDispatcher implements it as well.
 */
package com.cloud.im.socket.core;

import com.cloud.im.model.live.LiveMessage;

/**
 * Receives voice-room messages.
 */
public interface LiveListener {

    void onLiveMessage(LiveMessage message);
}
