/*
 * Serializable ad reward settings with an on/off flag, a reward amount and an update time; only
 * award is readable.
 */
package com.garvitor.live.ui.adsgetcoin.model;

import java.io.Serializable;

public class AdRewardConfig implements Serializable {
    /**
     * 是否启动广告奖励
     */
    private int enableAd;
    /**
     * 奖励金额
     */
    private int award;
    /**
     * 更新时间
     */
    private long updateTime;

    public int getAward() {
        return award;
    }
}
