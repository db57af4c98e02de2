/*
 * Serializable record for one user on the square list, which Gson fills from JSON keys named
 * explicitly on each field; signature comes from the key description. The list fragment reads it
 * for item clicks and sets isSayHi to 1 after a say-hi event before redrawing the row. toString
 * prints under the label SquareResponse and leaves out videoUrl, signature and gender.
 */
package com.garvitor.live.ui.anchor.model;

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

    @SerializedName("isOnLine")
    private boolean isOnLine;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    @SerializedName("country")
    private String country;

    @SerializedName("type")
    private int type;

    @SerializedName("diamond")
    private double diamond;

    @SerializedName("membership")
    private int membership;

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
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
     * The only setter; the list fragment calls it with 1 to mark a user as greeted.
     */
    public void setIsSayHi(int IsSayHi) {
        this.isSayHi = IsSayHi;
    }

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("isSayHi")
    private int isSayHi;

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
    /** 1 male, 2 female. */
    @SerializedName("gender")
    private int gender;

    public String getSignature() {
        return signature;
    }

    /**
     * True only for gender 1; a value of 2, or 0 when the key is missing, gives false.
     */
    public boolean isMale() {
        return gender == 1;
    }
}
