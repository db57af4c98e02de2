/*
 * Decodes a list of purchasable packages from "priceList". Each PriceInfo entry carries a diamond
 * amount, a unit, a validity period and hot and status flags, plus a selection flag that does not
 * come from JSON.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PriceResponse implements Serializable {
    @SerializedName("priceList")
    private ArrayList<PriceInfo> priceList;

    public ArrayList<PriceInfo> getPriceList() {
        return priceList;
    }

    /**
     * A static nested class. Entries can be built and serialized without a PriceResponse.
     */
    public static class PriceInfo implements Serializable {
        @SerializedName("ctime")
        private  long    ctime;
        @SerializedName("id")
        private  int     id;
        @SerializedName("packageType")
        private  int 	packageType;
        /**
         * Kept next to validTime. Both are plain ints, and packageType, status and ctime have no
         * getters.
         */
        @SerializedName("unit")
        private  int 	unit;
        @SerializedName("validTime")
        private  int    validTime;//有效期
        @SerializedName("diamond")
        private  int    diamond;
        @SerializedName("isHot")
        private  int    isHot;//是否推荐
        @SerializedName("status")
        private  int    status;//状态
        private  boolean isSelected;

        public int getDiamond() {
            return diamond;
        }

        public int getId() {
            return id;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getUnit() {
            return unit;
        }

        public int getValidTime() {
            return validTime;
        }

        public boolean getIsSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Leaves out unit, isHot and isSelected.
         */
        @Override
        public String toString() {
            return "PriceInfo{" +
                    "id=" + id +
                    ", validTime=" + validTime +
                    ", packageType=" + packageType +
                    ", diamond=" + diamond +
                    ", status=" + status +
                    ", ctime=" + ctime +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "PriceResponse{" +
                "priceList=" + priceList +
                '}';
    }
}
