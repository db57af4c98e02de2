/*
 * Reports an ad-reward result: the coins awarded, whether ads are on as an int flag, and how many
 * views are left.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoRewardResponse implements Serializable {
    @SerializedName("award")
    private int award;//奖励的虚拟币
    @SerializedName("enableAd")
    private int enableAd;//是否开启广告
    @SerializedName("leftCount")
    private int leftCount;//剩余可看次数

    public int getAward() {
        return award;
    }

    public int getEnableAd() {
        return enableAd;
    }

    public int getLeftCount() {
        return leftCount;
    }
}
