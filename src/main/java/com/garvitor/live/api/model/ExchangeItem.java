/*
 * One exchange option between diamonds and silver coins, with a hot flag, a status and a redeem
 * type. Decoded keys follow the @SerializedName spellings exactly.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeItem implements Serializable {
    @SerializedName("diamond")
    private int    diamond;
    @SerializedName("id")
    private int    id;
    @SerializedName("isHot")
    private int    isHot;
    @SerializedName("name")
    private String name;
    /**
     * Both the JSON key and the field are spelled "reedemType", so the key must match that
     * spelling.
     */
    @SerializedName("reedemType")
    private int    reedemType;
    @SerializedName("silverCoin")
    private int    silverCoin;
    /**
     * status and name have no getters, so they are visible only through toString.
     */
    @SerializedName("status")
    private int    status;

    public int getDiamond() {
        return diamond;
    }

    public int getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getReedemType() {
        return reedemType;
    }

    public int getSilverCoin() {
        return silverCoin;
    }

    /**
     * The output is labelled "WalletsData" and includes every field.
     */
    @Override
    public String toString() {
        return "WalletsData{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", diamond=" + diamond +
                ", silverCoin=" + silverCoin +
                ", isHot=" + isHot +
                ", status=" + status +
                ", reedemType=" + reedemType +
                '}';
    }
}
