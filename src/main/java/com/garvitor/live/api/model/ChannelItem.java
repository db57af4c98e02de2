/*
 * Decodes a list of payment channels from the JSON key "config". Each PaymentConfig describes how
 * one channel is shown and opened: its name, icon, colour, interface type and browser type. Each
 * entry also has a selection flag that does not come from JSON. The outer object only holds and
 * prints the list.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelItem implements Serializable {
    @SerializedName("config")
    private ArrayList<PaymentConfig> configs;

    public ArrayList<PaymentConfig> getConfigs() {
        return configs;
    }

    /**
     * A non-static inner class, so Java serialization also writes the enclosing ChannelItem with
     * each entry.
     */
    public class PaymentConfig implements Serializable{
        @SerializedName("id")
        private  int    id;
        @SerializedName("channelName")
        private  String channelName; //渠道名称
        @SerializedName("channelType")
        private  int    channelType;//渠道类型
        @SerializedName("channelIcon")
        private  String channelIcon;//渠道ICON
        @SerializedName("interfaceType")
        private  int  interfaceType;//接口类型
        @SerializedName("backgroundColor")
        private  String backgroundColor;
        @SerializedName("platform")
        private  int    platform;//所属平台
        @SerializedName("country")
        private  String country; //国家码
        private  boolean    isSelected;
        @SerializedName("position")
        private int     position;
        @SerializedName("ctime")
        private long    ctime;
        /**
         * A number used as a flag, so a missing key gives 0.
         */
        @SerializedName("isHot")
        private  int    isHot;//是否推荐
        @SerializedName("browserType")
        private  int    browserType;//浏览器类型
        @SerializedName("subChannelType")
        private int     subChannelType;

        public int getSubChannelType() {
            return subChannelType;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getChannelType() {
            return channelType;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getChannelIcon() {
            return channelIcon;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getBrowserType() {
            return browserType;
        }

        public boolean getIsSelected() {
            return isSelected;
        }

        public int getInterfaceType() {
            return interfaceType;
        }

        /**
         * Leaves out isHot, browserType, subChannelType and isSelected, so logs do not show which
         * entry is selected.
         */
        @Override
        public String toString() {
            return "PaymentConfig{" +
                    "id=" + id +
                    ", channelName='" + channelName + '\'' +
                    ", channelType=" + channelType +
                    ", channelIcon='" + channelIcon + '\'' +
                    ", interfaceType=" + interfaceType +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    ", platform=" + platform +
                    ", country='" + country + '\'' +
                    ", position=" + position +
                    ", ctime=" + ctime +
                    '}';
        }

    }

    /**
     * The output is labelled "PaymentConfigResponse". ArrayList's toString calls each
     * PaymentConfig.toString in turn, and a null list prints as "null".
     */
    @Override
    public String toString() {
        return "PaymentConfigResponse{" +
                "configs=" + configs +
                '}';
    }
}
