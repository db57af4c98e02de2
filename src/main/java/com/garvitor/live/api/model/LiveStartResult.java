/*
 * Carries the streamId returned by the server as a long; it stays 0 when the key is missing from
 * the JSON.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStartResult implements Serializable {
    @SerializedName("streamId")
    private long streamId;

    public long getStreamId() {
        return streamId;
    }

    @Override
    public String toString() {
        return "StreamStartResponse{" +
                "streamId=" + streamId +
                '}';
    }
}
