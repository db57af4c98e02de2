/*
 * Holds an anchor's current standing against level-up requirements: level, active days, average
 * duration, cumulative coins, call count, target coins and a list of upgrade tasks. None of the
 * fields has a SerializedName annotation, so any JSON mapping relies on the field names exactly as
 * written.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.List;

public class UpgradeTaskInfoResponse implements Serializable {

    private int currentLevel;
    /**
     * currentTargetCoins and currentAvgDuration have no getters and can only be seen through
     * toString.
     */
    private int currentTargetCoins;
    private int currentActiveDays;
    private int currentAvgDuration;
    private int currentCumulativeCoins;
    private int currentCallTimes;
    private String headPic;

    /**
     * Has no initializer, so the getter returns null when the list was never filled.
     */
    private List<AnchorUpgradeTaskBean> anchorUpgradeTaskList;

    public List<AnchorUpgradeTaskBean> getAnchorUpgradeTaskList() {
        return anchorUpgradeTaskList;
    }

    public int getCurrentActiveDays() {
        return currentActiveDays;
    }

    public int getCurrentCallTimes() {
        return currentCallTimes;
    }

    public int getCurrentCumulativeCoins() {
        return currentCumulativeCoins;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public String getHeadPic() {
        return headPic;
    }

    @Override
    public String toString() {
        return "UpgradeTaskInfoResponse{" +
                "currentLevel=" + currentLevel +
                ", currentTargetCoins=" + currentTargetCoins +
                ", currentActiveDays=" + currentActiveDays +
                ", currentAvgDuration=" + currentAvgDuration +
                ", currentCumulativeCoins=" + currentCumulativeCoins +
                ", currentCallTimes=" + currentCallTimes +
                ", headPic='" + headPic + '\'' +
                ", anchorUpgradeTaskList=" + anchorUpgradeTaskList +
                '}';
    }
}
