package com.cloud.im.model.mediacall;

/**
 * How a call ended, as its number travels in the end request (CANCEL, END) and in the message
 * the peer gets (CANCEL_BY, END); DECLINE_BY comes from the callee's refusing answer.
 */
public enum IMMediaCallMsgType {
    DECLINE_BY(1), CANCEL(2), CANCEL_BY(3), END(4);

    private final int value;

    IMMediaCallMsgType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static IMMediaCallMsgType forValue(int value) {
        for (IMMediaCallMsgType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return END;
    }
}
