/*
 * Wraps the single JSON object under "video". getVideo returns null when that key is absent.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoResponse implements Serializable {
    @SerializedName("video")
    private VideoCheckResponse video;

    public VideoCheckResponse getVideo() {
        return video;
    }
}
