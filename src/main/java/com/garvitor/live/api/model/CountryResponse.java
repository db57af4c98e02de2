/*
 * Gson model pairing a country code with its display name, both read from same-named JSON keys and
 * exposed read-only.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryResponse implements Serializable {
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCountryName() {
        return this.countryName;
    }
}
