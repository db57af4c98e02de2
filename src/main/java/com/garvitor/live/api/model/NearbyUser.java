/*
 * Models one nearby user returned by the server, with Gson filling each field from its
 * @SerializedName key. All fields are read-only except isSayHi, which has a setter so the value
 * can be changed in place after parsing.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearbyUser implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("realPic")
    private String realPic;
    @SerializedName("age")
    private int age;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("nationalFlag")
    private String nationalFlag;
    @SerializedName("type")
    private int type;
    @SerializedName("isOnLine")
    private boolean isOnLine;
    @SerializedName("sex")
    private int sex;
    /**
     * A JSON array of strings. getAlbum() returns this same array, so writing into it changes this
     * object, and it is null when the key is absent.
     */
    @SerializedName("album")
    private String[] album;
    /**
     * Kept as a double exactly as sent; this class does no unit conversion or rounding.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("voiceUrl")
    private String voiceUrl;
    @SerializedName("supportBoost")
    private int supportBoost;
    @SerializedName("isLiked")
    private boolean isLiked;
    /**
     * An int rather than a boolean, so callers compare it against a number; setIsSayHi overwrites
     * it with any value passed.
     */
    @SerializedName("isSayHi")
    private int isSayHi;

    public int getAge() {
        return age;
    }

    public String[] getAlbum() {
        return album;
    }

    public String getCountry() {
        return country;
    }

    public double getDistance() {
        return distance;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String getRealPic() {
        return realPic;
    }

    public int getSex() {
        return sex;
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

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public int getIsSayHi() {
        return isSayHi;
    }

    public void setIsSayHi(int sayHi) {
        this.isSayHi = sayHi;
    }
}
