/*
 * Holds one user entry in a follow list: id, name, age, avatar, country, flag, type and online
 * state. It is decoded by Gson through the @SerializedName keys and exposed through plain getters.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowItem implements Serializable {
    @SerializedName("age")
    private int     age;
    @SerializedName("country")
    private String  country;
    @SerializedName("headPic")
    private String  headPic;
    @SerializedName("isOnLine")
    private boolean isOnLine;
    @SerializedName("nationalFlag")
    private String  nationalFlag;
    /**
     * Read from the JSON key "type". Its meaning as a number is not defined here.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("userId")
    private long    userId;
    @SerializedName("userName")
    private String  userName;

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

    /**
     * The getter is named getIsOnLine instead of isOnLine, so bean-style tools will not match it
     * to the field.
     */
    public boolean getIsOnLine() {
        return isOnLine;
    }

    /**
     * The output is labelled "FollowResponse" and lists every field.
     */
    @Override
    public String toString() {
        return "FollowResponse{" +
                "userId=" + userId +
                ", headPic='" + headPic + '\'' +
                ", userName='" + userName + '\'' +
                ", age=" + age +
                ", isOnLine=" + isOnLine +
                ", country='" + country + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", type=" + type +
                '}';
    }
}
