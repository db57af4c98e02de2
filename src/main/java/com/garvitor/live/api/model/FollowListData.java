/*
 * Decodes a list of users who follow the current user, along with two like counters. FollowUser
 * adds three local fields, likeNumber, resId and content, that have no JSON key annotation.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowListData implements Serializable {
    /**
     * Filled from the JSON key "concernUserInfos", even though the field and its getter are named
     * followMes.
     */
    @SerializedName("concernUserInfos")
    private ArrayList<FollowUser> followMes;
    /**
     * Neither counter has a getter, so likedMeCount and newLikedMeCount are visible only through
     * toString.
     */
    @SerializedName("likedMeCount")
    private int                   likedMeCount;
    @SerializedName("newLikedMeCount")
    private int                   newLikedMeCount;

    public ArrayList<FollowUser> getFollowMes() {
        return followMes;
    }

    /**
     * A static nested class, so an instance needs no FollowListData around it.
     */
    public static class FollowUser implements Serializable {
        @SerializedName("age")
        private int     age;
        @SerializedName("country")
        private String  country;
        @SerializedName("headPic")
        private String  headPic;
        /**
         * Has no getter, so this flag shows up only in toString.
         */
        @SerializedName("isNewLiked")
        private boolean isNewLiked;
        @SerializedName("isOnLine")
        private boolean isOnLine;
        @SerializedName("nationalFlag")
        private String  nationalFlag;
        @SerializedName("type")
        private int     type;
        @SerializedName("userId")
        private long    userId;
        @SerializedName("userName")
        private String  userName;
        private int     likeNumber;
        private int     resId;
        private String  content;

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

        public boolean getIsOnLine() {
            return isOnLine;
        }

        /**
         * The output is labelled "FollowMe". It includes the three local fields along with the
         * decoded ones.
         */
        @Override
        public String toString() {
            return "FollowMe{" +
                    "userId=" + userId +
                    ", headPic='" + headPic + '\'' +
                    ", userName='" + userName + '\'' +
                    ", age=" + age +
                    ", isOnLine=" + isOnLine +
                    ", isNewLiked=" + isNewLiked +
                    ", country='" + country + '\'' +
                    ", nationalFlag='" + nationalFlag + '\'' +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    ", resId=" + resId +
                    ", likeNumber=" + likeNumber +
                    '}';
        }
    }

    /**
     * The output is labelled "FollowMeResponse".
     */
    @Override
    public String toString() {
        return "FollowMeResponse{" +
                "followMes=" + followMes +
                ", likedMeCount=" + likedMeCount +
                ", newLikedMeCount=" + newLikedMeCount +
                '}';
    }
}
