/*
 * Holds a video check status and its video URL. userId and ctime are parsed but have no getters.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCheckResponse implements Serializable {
    public int getStatus() {
        return status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @SerializedName("status")
    private int status;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("userId")
    private long userId;
    @SerializedName("ctime")
    private long ctime;
}
