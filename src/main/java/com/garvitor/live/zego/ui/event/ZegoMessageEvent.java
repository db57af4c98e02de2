package com.garvitor.live.zego.ui.event;

/**
 * A text typed for the call or live screen (MeEditextActivity in message mode posts it on the
 * EventBus).
 */
public class ZegoMessageEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
