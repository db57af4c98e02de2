/*
 * Holds a single award amount parsed from the award key, with no setter.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwardResponse implements Serializable {

    @SerializedName("award")
    private int award;

    public int getAward() {
        return award;
    }
}
