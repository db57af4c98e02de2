/*
 * Serializable ad watching settings: an on/off flag, watch and count limits, an update time and a
 * play count string; only enableAd and updateTime have getters.
 */
package com.garvitor.live.ui.adsgetcoin.model;

import java.io.Serializable;

public class AdWatchConfig implements Serializable {
    /**
     * 是否打开观看广告
     */
    private int enableAd;
    private int watchLimit;
    /**
     * 最多奖励次数
     */
    private int maxCount;
    /**
     * 更新时间
     */
    private long updateTime;
    private String playCount;

    public int getEnableAd() {
        return enableAd;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
