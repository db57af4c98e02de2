/*
 * Wraps a list of gift definitions together with a version string for that list, both filled from
 * the giftRes and giftResVersion JSON keys.
 */
package com.garvitor.live.api.model;

import com.cloud.im.http.model.IMLiveGiftBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftListResponse implements Serializable {


    public List<IMLiveGiftBean> getGiftRes() {
        return giftRes;
    }

    @SerializedName("giftResVersion")
    private String giftResVersion;

    public String getGiftResVersion() {
        return giftResVersion;
    }

    @SerializedName("giftRes")
    private List<IMLiveGiftBean> giftRes;
}
