/*
 * Describes one anchor upgrade level with coin thresholds and activity requirements, parsed by
 * Gson using the field names as JSON keys because no @SerializedName is present.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * Desc 主播升级任务Bean
 */
public class AnchorUpgradeTaskBean implements Serializable, UpgradeTask {
    private int id;
    private int level;
    private int frontCoins;
    private int targetCoins;
    /**
     * The JSON key must be spelled avtiveDays for this field to be filled, because Gson matches
     * the field name exactly.
     */
    private int avtiveDays;
    private int duration;
    private int noDowngradePrivileges;
    private int callTimes;

    public int getAvtiveDays() {
        return avtiveDays;
    }

    public int getCallTimes() {
        return callTimes;
    }

    public int getDuration() {
        return duration;
    }

    public int getLevel() {
        return level;
    }

    public int getTargetCoins() {
        return targetCoins;
    }

    @Override
    public String toString() {
        return "AnchorUpgradeTaskBean{" +
                "id=" + id +
                ", level=" + level +
                ", frontCoins=" + frontCoins +
                ", targetCoins=" + targetCoins +
                ", avtiveDays=" + avtiveDays +
                ", duration=" + duration +
                ", noDowngradePrivileges=" + noDowngradePrivileges +
                ", callTimes=" + callTimes +
                '}';
    }
}
