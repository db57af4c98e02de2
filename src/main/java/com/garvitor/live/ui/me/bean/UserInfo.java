package com.garvitor.live.ui.me.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile as the server sends it and AppSettings keeps it.
 */
public class UserInfo implements Serializable {
    private long userId;
    private int adFreeFlag;
    private int userType;
    private int status;
    /** Balances and paid state: set by the server only (purchases, rewards, exchanges). */
    private int gems;
    private int diamonds;
    private int vipStatus;
    private int level;
    private int rechargeCount;

    public long getUserId() {
        return userId;
    }

    public int getAdFreeFlag() {
        return adFreeFlag;
    }

    public int getUserType() {
        return userType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGems() {
        return gems;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public int getLevel() {
        return level;
    }

    /** Paid orders so far; 0 for a user who never paid. */
    public int getRechargeCount() {
        return rechargeCount;
    }
}
