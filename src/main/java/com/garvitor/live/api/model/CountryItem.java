/*
 * Holds one country entry parsed from JSON by SerializedName keys. It also carries a local
 * isSelected flag with no JSON key, which callers toggle through setSelected.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryItem implements Serializable {

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @SerializedName("open")
    private boolean open;
    /**
     * free and status have no getters. status appears only in toString, and free is not read
     * anywhere in this class.
     */
    @SerializedName("free")
    private boolean free;
    @SerializedName("status")
    private int status;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryId")
    private int countryId;
    @SerializedName("countryName")
    private String countryName;

    @SerializedName("englishName")
    private String englishName;
    @SerializedName("nationalFlag")
    private String nationalFlag;

    /**
     * Has no annotation but has a setter, so it records a selection made by callers. It starts
     * false.
     */
    private boolean isSelected;

    @Override
    public String toString() {
        return "CountryResponse{" +
                "countryId=" + countryId +
                ", countryName='" + countryName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", status=" + status +
                ", englishName='" + englishName + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                '}';
    }


}
