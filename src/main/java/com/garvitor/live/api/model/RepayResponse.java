/*
 * Carries a payment link, the name of the payment method, and an int browser type that tells how
 * the link is opened.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RepayResponse implements Serializable {
    @SerializedName("payLink")
    private  String payLink;
    @SerializedName("payMethodMsg")
    private  String payMethodMsg;//支付名称
    @SerializedName("browserType")
    private  int   browserType;//浏览器类型


    public int getBrowserType() {
        return browserType;
    }

    public String getPayLink() {
        return payLink;
    }

    public String getPayMethodMsg() {
        return payMethodMsg;
    }

    /**
     * The output is labelled "RePayResponse" and leaves out browserType.
     */
    @Override
    public String toString() {
        return "RePayResponse{" +
                "payLink='" + payLink + '\'' +
                ", payMethodMsg='" + payMethodMsg + '\'' +
                '}';
    }

}
