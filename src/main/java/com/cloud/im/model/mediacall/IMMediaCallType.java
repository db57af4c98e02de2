package com.cloud.im.model.mediacall;

/**
 * Kind of a 1:1 call, as its number travels in the call request (the REST calls use the same).
 */
public enum IMMediaCallType {
    VOICE(1), VIDEO(2);

    private final int value;

    IMMediaCallType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
