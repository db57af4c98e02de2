/*
 * Gson model for a limited diamond offer. It holds a list of payment configurations and a list of
 * LimitGemsInfo products, both decoded from keyed JSON arrays. The getters return those same
 * ArrayList objects, so changes made by callers change this response. Each product carries package
 * fields like those in InBuyResponse, plus originalPrice, label and sold, and client-side flags
 * such as isGP and isSelected.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LimitGemsResponse implements Serializable {
    @SerializedName("payConfigList")
    private ArrayList<ChannelItem.PaymentConfig> payConfigList;
    @SerializedName("productList")
    private ArrayList<LimitGemsInfo> productList;

    /**
     * Non-static inner class, so each instance belongs to an enclosing LimitGemsResponse. Code
     * outside that class needs an outer instance to call its no-arg constructor.
     */
    public class LimitGemsInfo implements Serializable {
        @SerializedName("diamond")
        private int diamond;
        @SerializedName("id")
        private int id;
        /**
         * Client-side flag with no SerializedName. setGP sets it, and only toString reports it.
         */
        private boolean isGP;
        @SerializedName("isHot")
        private int isHot;
        /**
         * Has no accessor here. Gson fills it only if the JSON holds an isSelected key, and
         * otherwise it stays false.
         */
        private boolean isSelected;
        @SerializedName("label")
        private int label;
        @SerializedName("originalPrice")
        private String originalPrice;
        @SerializedName("platformProductId")
        private String platformProductId;
        @SerializedName("price")
        private String price;
        /**
         * No annotation and no setter in this class, so it stays 0 unless the JSON has a
         * priceAmount key.
         */
        private long priceAmount;
        @SerializedName("rate")
        private String rate;
        @SerializedName("save")
        private String save;
        @SerializedName("sold")
        private int sold;
        @SerializedName("svgImg")
        private String svgImg;

        public LimitGemsInfo() {
        }

        public int getDiamond() {
            return this.diamond;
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

        public String getSave() {
            return this.save;
        }

        public void setGP(boolean isGP) {
            this.isGP = isGP;
        }

        /**
         * Overwrites the decoded price text in place.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LimitGemsInfo{id=");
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
            sb.append(", label=");
            sb.append(this.label);
            sb.append(", sold=");
            sb.append(this.sold);
            sb.append(", isSelected=");
            sb.append(this.isSelected);
            sb.append(", isGP=");
            sb.append(this.isGP);
            sb.append(", priceAmount=");
            sb.append(this.priceAmount);
            sb.append('}');
            return sb.toString();
        }
    }

    public ArrayList<ChannelItem.PaymentConfig> getPayConfigList() {
        return this.payConfigList;
    }

    public ArrayList<LimitGemsInfo> getProductList() {
        return this.productList;
    }

    /**
     * Prints both lists through their elements' toString, and shows null for a missing list.
     */
    @Override // java.lang.Object
    public String toString() {
        return "LimitGemsResponse{payConfigList=" + this.payConfigList + ", productList=" + this.productList + '}';
    }
}
