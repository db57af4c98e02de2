package com.garvitor.live.api.model;

/**
 * One level of the anchor's level tasks and what reaching it requires (AnchorUpgradeTaskBean is
 * the server's form of it).
 */
public interface UpgradeTask {
    int getLevel();

    int getTargetCoins();

    int getAvtiveDays();

    /** Average call minutes. */
    int getDuration();

    int getCallTimes();
}
