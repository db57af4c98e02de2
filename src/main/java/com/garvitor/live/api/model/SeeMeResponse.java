/*
 * Parses the server's viewMeList, with each entry as a SeeMeUser, together with the totalCount and
 * newCount values. Gson maps the keys through @SerializedName. Only the list has a getter; the two
 * counts show up in toString().
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeeMeResponse implements Serializable {
    /**
     * Both counts are ints parsed from the JSON; a missing key leaves a count at 0.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("newCount")
    private int newCount;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("viewMeList")
    private ArrayList<SeeMeUser> viewMeList;

    public ArrayList<SeeMeUser> getViewMeList() {
        return viewMeList;
    }

    @Override
    public String toString() {
        return "SeeMeResponse{" +
                "followMes=" + viewMeList +
                ", newCount=" + newCount +
                ", totalCount=" + totalCount +
                '}';
    }

    /**
     * One entry of viewMeList, read-only after parsing. Here isOnLine is a JSON boolean, and
     * countryCode is carried but read only by toString().
     */
    public static class SeeMeUser implements Serializable {
        @SerializedName("userId")
        private long userId;
        @SerializedName("headPic")
        private String headPic;
        @SerializedName("userName")
        private String userName;
        @SerializedName("age")
        private int age;
        @SerializedName("isOnLine")
        private boolean isOnLine;
        @SerializedName("country")
        private String country;
        @SerializedName("nationalFlag")
        private String nationalFlag;
        @SerializedName("type")
        private int type;
        @SerializedName("countryCode")
        private String countryCode;

        public int getAge() {
            return age;
        }

        public String getCountry() {
            return country;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getNationalFlag() {
            return nationalFlag;
        }

        public int getType() {
            return type;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isOnLine() {
            return isOnLine;
        }

        /**
         * Wraps string fields in single quotes, which sets them apart from numbers and booleans in
         * log output.
         */
        @Override
        public String toString() {
            return "SeeMe{" +
                    "userId=" + userId +
                    ", headPic='" + headPic + '\'' +
                    ", userName='" + userName + '\'' +
                    ", age=" + age +
                    ", isOnLine=" + isOnLine +
                    ", country='" + country + '\'' +
                    ", nationalFlag='" + nationalFlag + '\'' +
                    ", type=" + type +
                    ", countryCode='" + countryCode + '\'' +
                    '}';
        }
    }
}
