/*
 * Models one user card from the server, with Gson filling each field from its @SerializedName key.
 * Everything is read-only except isSayHi, which setIsSayHi can overwrite after parsing.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SquareUser implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("userName")
    private String userName;
    @SerializedName("age")
    private int age;
    /**
     * A JSON boolean here, read through isOnLine().
     */
    @SerializedName("isOnLine")
    private boolean isOnLine;
    @SerializedName("nationalFlag")
    private String nationalFlag;
    @SerializedName("country")
    private String country;
    @SerializedName("type")
    private int type;
    /**
     * diamond and coin are doubles, so fractional JSON values are kept rather than truncated.
     */
    @SerializedName("diamond")
    private double  diamond;
    /**
     * An int flag rather than a boolean; it is the one field that setIsSayHi changes, and the new
     * value is whatever the caller passes.
     */
    @SerializedName("isSayHi")
    private int     isSayHi;
    @SerializedName("coin")
    private double  coin;
    @SerializedName("membership")
    private int membership;

    public int getAge() {
        return age;
    }

    public double getCoin() {
        return coin;
    }

    public String getCountry() {
        return country;
    }

    public double getDiamond() {
        return diamond;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getIsSayHi() {
        return isSayHi;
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
     * Overwrites the parsed value directly and does not check the number passed.
     */
    public void setIsSayHi(int sayHi) {
        this.isSayHi = sayHi;
    }

    /**
     * Single-quotes the string fields and prints the numeric ones as they are; coin is not
     * included.
     */
    @Override
    public String toString() {
        return "SquareResponse{" +
                "userId=" + userId +
                ", headPic='" + headPic + '\'' +
                ", userName='" + userName + '\'' +
                ", age=" + age +
                ", isOnLine=" + isOnLine +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", country='" + country + '\'' +
                ", type=" + type +
                ", diamond=" + diamond +
                ", isSayHi=" + isSayHi +
                ", membership=" + membership +
                '}';
    }

    /** The user's self-description. */
    @SerializedName("description")
    private String signature;
    /** The cover picture of the row. */
    @SerializedName("cover")
    private String cover;
    /** km from the viewer; below 0 when either has no position. */
    @SerializedName("distance")
    private double distance;
    /** 1 male, 2 female. */
    @SerializedName("gender")
    private int gender;

    public String getSignature() {
        return signature;
    }

    public String getCover() {
        return cover;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isMale() {
        return gender == 1;
    }
}
