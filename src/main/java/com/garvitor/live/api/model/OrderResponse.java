/*
 * Holds one payment order's amount, currency, status, method, type and update time as parsed from
 * JSON, exposed through getters only.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderResponse implements Serializable {

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public int getPayType() {
        return payType;
    }

    public long getUtime() {
        return utime;
    }

    /**
     * amount is a double, so fractional values are kept but follow binary floating-point rounding.
     * Format it before display rather than comparing it for exact equality.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("id")
    private int id;
    @SerializedName("orderStatus")
    private int orderStatus;
    @SerializedName("payMethod")
    private int payMethod;
    /**
     * The readable text for payMethod is parsed alongside its numeric code. toString prints the
     * code but not this text.
     */
    @SerializedName("payMethodMsg")
    private String payMethodMsg;

    public String getPayMethodMsg() {
        return payMethodMsg;
    }

    @SerializedName("payType")
    private int payType;
    /**
     * userId has no getter and appears only in toString.
     */
    @SerializedName("userId")
    private long userId;
    @SerializedName("utime")
    private long utime;


    @Override
    public String toString() {
        return "OrderResponse{" +
                "amount=" + amount +
                ", currency='" + currency + '\'' +
                ", id=" + id +
                ", orderStatus=" + orderStatus +
                ", payMethod=" + payMethod +
                ", payType=" + payType +
                ", userId=" + userId +
                ", utime=" + utime +
                '}';
    }
}
