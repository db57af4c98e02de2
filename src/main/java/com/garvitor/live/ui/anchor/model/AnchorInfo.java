/*
 * Serializable holder for one anchor: identity, profile, location, balances, level and greeting
 * state. It has getters for most fields and one setter, which changes isSayHi so a row can be
 * marked greeted. The signature field is read from the JSON key description.
 */
package com.garvitor.live.ui.anchor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorInfo implements Serializable {

    private long userId;
    private String headPic;
    private String userName;
    private int age;
    private boolean isOnLine;
    private String nationalFlag;
    private String country;
    private int type;
    private double coin;
    private double diamond;
    private int diamondLevel;
    private Extras labels;
    private int membership;
    private String videoUrl;
    private int isSayHi;

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public double getDiamond() {
        return diamond;
    }

    public int getDiamondLevel() {
        return diamondLevel;
    }

    /**
     * Declares no fields, so labels carries no values through this class.
     */
    public static class Extras {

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


    public void setIsSayHi(int IsSayHi) {
        this.isSayHi = IsSayHi;
    }

    /** The user's self-description. */
    @SerializedName("description")
    private String signature;
    /** 1 male, 2 female. */
    private int gender;

    public String getSignature() {
        return signature;
    }

    /**
     * Only gender 1 counts as male; 2, or an unset 0, gives false.
     */
    public boolean isMale() {
        return gender == 1;
    }
}
