package com.cloud.im.model.message;

/**
 * Commands the socket raises to the app's CommandListeners.
 */
public enum CmdType {
    INSUFFICIENT_BALANCE, GIFT_SENT_SUCCESS, GLOBAL_GIFT
}
