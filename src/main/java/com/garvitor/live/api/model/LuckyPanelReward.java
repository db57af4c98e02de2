/*
 * Holds the result of one lucky panel draw as parsed by Gson: the id plus updated playCount,
 * maxPlayCount and isEnableDraw. LuckyPanelInfo.copyFrom takes the counters and the flag from it
 * but never the id, so the id must be read here through getId().
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LuckyPanelReward implements Serializable {
    @SerializedName("playCount")
    private int playCount;
    @SerializedName("maxPlayCount")
    private int maxPlayCount;
    @SerializedName("id")
    private int id;
    @SerializedName("isEnableDraw")
    private boolean isEnableDraw;

    public int getId() {
        return id;
    }

    public int getMaxPlayCount() {
        return maxPlayCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public boolean isEnableDraw() {
        return isEnableDraw;
    }

    @Override
    public String toString() {
        return "NineLuckyPanelRewardBean{" +
                "playCount=" + playCount +
                ", maxPlayCount=" + maxPlayCount +
                ", id=" + id +
                ", isEnableDraw=" + isEnableDraw +
                '}';
    }
}
