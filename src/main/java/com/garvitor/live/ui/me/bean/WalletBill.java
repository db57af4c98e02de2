package com.garvitor.live.ui.me.bean;

import java.io.Serializable;

/**
 * One entry of the wallet bill: what it was for, when (ms), and the coins it added (or took, below
 * zero).
 */
public class WalletBill implements Serializable {
    private long id;
    private String desc;
    private long time;
    private int coins;

    public String getDesc() {
        return desc;
    }

    public long getTime() {
        return time;
    }

    public int getCoins() {
        return coins;
    }
}
