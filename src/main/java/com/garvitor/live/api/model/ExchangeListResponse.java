/*
 * Holds two lists of ExchangeItem, one for each direction of exchange.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExchangeListResponse implements Serializable {
    @SerializedName("gem2silver")
    private ArrayList<ExchangeItem> gem2silver; // 钻石换银币
    /**
     * Filled from "silver2gem", the opposite direction to gem2silver.
     */
    @SerializedName("silver2gem")
    private ArrayList<ExchangeItem> silver2gem;

    public ArrayList<ExchangeItem> getGem2silver() {
        return gem2silver;
    }

    public ArrayList<ExchangeItem> getSilver2gem() {
        return silver2gem;
    }

    /**
     * The output is labelled "WalletsResponse". Each item prints through ExchangeItem.toString.
     */
    @Override
    public String toString() {
        return "WalletsResponse{" +
                "gem2silver=" + gem2silver +
                ", silver2gem=" + silver2gem +
                '}';
    }
}
