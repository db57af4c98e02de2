package com.cloud.im.model.message;

/**
 * Whether this device sent or received a message.
 */
public enum ChatDirection {
    SEND, RECV
}
