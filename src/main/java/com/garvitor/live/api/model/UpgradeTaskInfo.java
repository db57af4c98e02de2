package com.garvitor.live.api.model;

import java.util.List;

/**
 * The anchor's level tasks as the live report shows them: the current level and figures, and the
 * tasks by level (UpgradeTaskInfoResponse is the server's form of it).
 */
public interface UpgradeTaskInfo {
    int getLevel();

    String getLevelIcon();

    List<UpgradeTask> getTasks();

    /** The position in getTasks() of the current level's task; -1 when none is reached. */
    int getCurrentIndex();

    int getCurrentCumulativeCoins();

    int getCurrentActiveDays();

    int getCurrentAvgDuration();

    int getCurrentCallTimes();
}
