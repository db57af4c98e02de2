/*
 * Describes one purchasable diamond product. The SerializedName fields come from JSON, including
 * the supportFreetry key spelled with a lowercase t. The unannotated fields (channelType, payId,
 * the selected, fail, GP and real flags, priceAmount and priceCurrency) each have a setter, so
 * callers fill them after parsing. setPrice can also replace the parsed price text. The item is
 * Serializable, so it can be passed whole between components.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiamondItem implements Serializable {

    public String getAvgPrice() {
        return avgPrice;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getCycle() {
        return cycle;
    }

    public int getFreeTryDay() {
        return freeTryDay;
    }

    public int getGiveAwayDiamond() {
        return giveAwayDiamond;
    }

    public int getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmount() {
        return priceAmount;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getSave() {
        return save;
    }

    public int getSupportFreeTry() {
        return supportFreeTry;
    }

    public boolean isFail() {
        return isFail;
    }

    public boolean isGP() {
        return isGP;
    }

    public boolean isReal() {
        return isReal;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * 商品ID
     */
    @SerializedName("platformProductId")
    private String platformProductId;

    /**
     * 商品价格
     */
    @SerializedName("price")
    private String price;

    /**
     * 是否热销
     */
    @SerializedName("isHot")
    private int isHot;


    /**
     * save and avgPrice are kept as text exactly as received, and cycle is an int.
     */
    @SerializedName("save")
    private String save;

    @SerializedName("cycle")
    private int cycle;


    @SerializedName("avgPrice")
    private String avgPrice;

    @SerializedName("id")
    private int id;

    /**
     * 是否支持免费试用
     */
    @SerializedName("supportFreetry")
    private int supportFreeTry;
    /**
     * 免费试用天数
     */
    @SerializedName("freetryDay")
    private int freeTryDay;

    /**
     * 原价
     */
    @SerializedName("originalPrice")
    private String originalPrice;

    /**
     * 赠送的钻石
     */
    @SerializedName("giveAwayDiamond")
    private int giveAwayDiamond;

    /**
     * payId has a setter but no getter, so it can only be seen through toString.
     */
    private int payId;

    /**
     * Selection and failure flags start false and change only through setSelected and setFail.
     */
    private boolean isSelected;
    private boolean isFail;

    private int channelType;

    /**
     * Starts explicitly false, and setGP is the only way the shown code changes it.
     */
    private boolean isGP = false;

    private boolean isReal;

    /**
     * 订阅商品价格
     */
    private long priceAmount;
    /**
     * Paired with priceAmount. The two start at null and 0 until their setters run.
     */
    private String priceCurrency;

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    public void setGP(boolean GP) {
        isGP = GP;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setPriceAmount(long priceAmount) {
        this.priceAmount = priceAmount;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    /**
     * Overwrites the parsed price string, so later calls to getPrice and toString show the new
     * text.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setReal(boolean real) {
        isReal = real;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    @Override
    public String toString() {
        // Prints originalPrice, which has no getter, but leaves out giveAwayDiamond, isFail and
        // isReal.
        return "SubscriptionResponse{" +
                "platformProductId='" + platformProductId + '\'' +
                ", price='" + price + '\'' +
                ", isHot=" + isHot +
                ", save='" + save + '\'' +
                ", cycle=" + cycle +
                ", avgPrice='" + avgPrice + '\'' +
                ", id=" + id +
                ", supportFreeTry=" + supportFreeTry +
                ", freeTryDay=" + freeTryDay +
                ", originalPrice='" + originalPrice + '\'' +
                ", payId=" + payId +
                ", isSelected=" + isSelected +
                ", channelType=" + channelType +
                ", isGP=" + isGP +
                ", priceAmount=" + priceAmount +
                ", priceCurrency=" + priceCurrency +
                '}';
    }



    /** 1 for the plan shown selected when the page opens. */
    @SerializedName("isDefault")
    private int isDefault;
    /** 1 while the plan carries its give-away gems. */
    @SerializedName("status")
    private int status;
    /** Length of the plan, in its units (months, weeks). */
    @SerializedName("count")
    private int count;
    @SerializedName("title")
    private String title;
    /** Price in gems of a plan bought with gems. */
    @SerializedName("diamond")
    private int diamond;
    @SerializedName("bonus")
    private int bonus;
    private int index;

    public int getIsDefault() {
        return isDefault;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getBonus() {
        return bonus;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
