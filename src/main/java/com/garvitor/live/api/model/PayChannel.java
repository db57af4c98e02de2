/*
 * Holds a payment link and a browserType code that says how to open it. browserType can be
 * overridden after parsing through its setter, while payLink can only be read.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayChannel implements Serializable {

    public int getBrowserType() {
        return browserType;
    }

    public String getPayLink() {
        return payLink;
    }

    /**
     * 用哪种浏览器打开
     */
    @SerializedName("browserType")
    private int browserType;
    @SerializedName("payLink")
    private String payLink;

    public void setBrowserType(int browserType) {
        this.browserType = browserType;
    }

    @Override
    public String toString() {
        return "PayPalResponse{" +
                "payLink='" + payLink + '\'' +
                '}';
    }
}
