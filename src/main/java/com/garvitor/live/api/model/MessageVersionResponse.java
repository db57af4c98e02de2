/*
 * Carries a single messageVersion integer, which stays 0 when the key is missing.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class MessageVersionResponse implements Serializable {

    private int messageVersion;

    public int getMessageVersion() {
        return messageVersion;
    }
}
