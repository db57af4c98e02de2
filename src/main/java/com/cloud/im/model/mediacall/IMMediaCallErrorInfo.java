package com.cloud.im.model.mediacall;

/**
 * The server refused a call request or answer.
 */
public class IMMediaCallErrorInfo {

    public final IMMediaCallError error;

    public IMMediaCallErrorInfo(IMMediaCallError error) {
        this.error = error;
    }
}
