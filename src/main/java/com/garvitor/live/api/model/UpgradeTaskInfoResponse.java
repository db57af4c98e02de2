/*
 * Holds an anchor's current standing against level-up requirements: level, active days, average
 * duration, cumulative coins, call count, target coins and a list of upgrade tasks. None of the
 * fields has a SerializedName annotation, so any JSON mapping relies on the field names exactly as
 * written.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpgradeTaskInfoResponse implements Serializable, UpgradeTaskInfo {

    private int currentLevel;
    /**
     * currentTargetCoins has no getter and can only be seen through toString.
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

    public int getCurrentAvgDuration() {
        return currentAvgDuration;
    }

    @Override
    public int getLevel() {
        return currentLevel;
    }

    /** The picture the server gives the level header. */
    @Override
    public String getLevelIcon() {
        return headPic;
    }

    @Override
    public List<UpgradeTask> getTasks() {
        return anchorUpgradeTaskList == null ? new ArrayList<>() : new ArrayList<>(anchorUpgradeTaskList);
    }

    @Override
    public int getCurrentIndex() {
        List<UpgradeTask> tasks = getTasks();
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).getLevel() == currentLevel) {
                return i;
            }
        }
        return -1;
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
