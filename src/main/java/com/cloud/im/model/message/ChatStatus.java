package com.cloud.im.model.message;

/**
 * State of a chat message: a sent one goes SENDING, then RECV_UNREADED (the server took it) or
 * SEND_FAIL; a received one is RECV_UNREADED until read.
 */
public enum ChatStatus {
    SENDING(0), SEND_FAIL(1), RECV_UNREADED(2), RECV_READED(3);

    private final int value;

    ChatStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ChatStatus forValue(int value) {
        for (ChatStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return SEND_FAIL;
    }
}
