/*
 * Pairs a gem count with a text string. Both are parsed from the gems and text keys and can only
 * be read.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GemsTextResponse implements Serializable {
    @SerializedName("gems")
    private int gems;

    @SerializedName("text")
    private String text;

    public int getGems() {
        return gems;
    }

    public String getText() {
        return text;
    }


}
