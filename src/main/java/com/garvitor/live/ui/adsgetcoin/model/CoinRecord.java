/*
 * One balance change record shown by AdsCoinAdapter, which reads only its amount, its bizType
 * reason code and its ctime; the other fields have no getters here.
 */
package com.garvitor.live.ui.adsgetcoin.model;

import java.io.Serializable;

public class CoinRecord implements Serializable {
    /**
     * 用户ID
     */
    private long userId;
    private int currencyType;
    /**
     * 金额
     */
    private int diamond;
    /**
     * 动账原因
     */
    private int bizType;
    /**
     * 动账时间
     */
    private long ctime;
    private int intoutType;
    private long fromUid;
    private String headPic;

    public int getBizType() {
        return bizType;
    }

    public long getCtime() {
        return ctime;
    }

    public int getDiamond() {
        return diamond;
    }
}
