/*
 * Reports video-watch limits. The remaining count is not stored, so a caller works it out; for
 * example, watchLimit 5 and playCount 2 leave 3.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoStatusResponse implements Serializable {
    @SerializedName("enableAd")
    private int enableAd;//是否开启广告
    @SerializedName("playCount")
    private int playCount;//已看次数（视频）
    @SerializedName("watchLimit")
    private int watchLimit;//可看次数限制

    public int getEnableAd() {
        return enableAd;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getWatchLimit() {
        return watchLimit;
    }
}
