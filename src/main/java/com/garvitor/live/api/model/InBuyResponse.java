/*
 * Gson model for one purchasable diamond package that mixes server data with values set on the
 * client. Annotated fields come from JSON. isFail, isReal, isGP, priceAmount and priceCurrency
 * have no annotation and have setters for filling them after decoding. price is decoded and can be
 * overwritten by setPrice.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InBuyResponse implements Serializable {
    @SerializedName("diamond")
    private int diamond;
    @SerializedName("giveAwayDiamond")
    private int giveAwayDiamond;
    @SerializedName("id")
    private int id;
    /**
     * Unannotated, so Gson still binds a JSON key named isFail if one appears. Otherwise it stays
     * false until setFail is called.
     */
    private boolean isFail;
    @SerializedName("isHot")
    private int isHot;
    private boolean isReal;
    @SerializedName("platformProductId")
    private String platformProductId;
    @SerializedName("price")
    private String price;
    /**
     * A long, unlike the text price. It is set through setPriceAmount, and this class fixes no
     * unit for it.
     */
    private long priceAmount;
    private String priceCurrency;
    @SerializedName("rate")
    private String rate;
    @SerializedName("save")
    private String save;
    @SerializedName("svgImg")
    private String svgImg;
    /**
     * Gson creates the object through the implicit no-arg constructor, so this initialiser runs
     * before decoding.
     */
    private boolean isGP = false;

    public int getDiamond() {
        return this.diamond;
    }

    public int getGiveAwayDiamond() {
        return this.giveAwayDiamond;
    }

    public int getId() {
        return this.id;
    }

    public String getPlatformProductId() {
        return this.platformProductId;
    }

    public String getPrice() {
        return this.price;
    }

    public long getPriceAmount() {
        return this.priceAmount;
    }

    public String getRate() {
        return this.rate;
    }

    public String getSave() {
        return this.save;
    }

    public String getSvgImg() {
        return this.svgImg;
    }

    public boolean isFail() {
        return this.isFail;
    }

    public boolean isGP() {
        return this.isGP;
    }

    public boolean isReal() {
        return this.isReal;
    }

    public void setFail(boolean isFail) {
        this.isFail = isFail;
    }

    public void setGP(boolean isGP) {
        this.isGP = isGP;
    }

    /**
     * Replaces the decoded price text, so after this call getPrice no longer returns the server
     * value.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setPriceAmount(long priceAmount) {
        this.priceAmount = priceAmount;
    }

    public void setReal(boolean isReal) {
        this.isReal = isReal;
    }

    /**
     * Omits giveAwayDiamond, isFail, isReal and priceCurrency from the output.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InBuyResponse{id=");
        sb.append(this.id);
        sb.append(", platformProductId='");
        sb.append(this.platformProductId);
        sb.append('\'');
        sb.append(", diamond=");
        sb.append(this.diamond);
        sb.append(", price='");
        sb.append(this.price);
        sb.append('\'');
        sb.append(", isHot=");
        sb.append(this.isHot);
        sb.append(", save='");
        sb.append(this.save);
        sb.append('\'');
        sb.append(", rate='");
        sb.append(this.rate);
        sb.append('\'');
        sb.append(", svgImg='");
        sb.append(this.svgImg);
        sb.append('\'');
        sb.append(", isGP=");
        sb.append(this.isGP);
        sb.append(", priceAmount=");
        sb.append(this.priceAmount);
        sb.append('}');
        return sb.toString();
    }
}
