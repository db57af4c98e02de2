/*
 * Holds a remainingTimes count and a list of BeckoningUser entries from the server, plus a local
 * isShow flag set through setShow.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BeckoningData implements Serializable {
    @SerializedName("remainingTimes")
    private int remainingTimes;
    /**
     * Bound to the JSON key list despite the field name; the list is null when that key is absent.
     */
    @SerializedName("list")
    private ArrayList<BeckoningUser> heartbeatResponses;
    private boolean isShow;

    public ArrayList<BeckoningUser> getHeartbeatResponses() {
        return heartbeatResponses;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public String toString() {
        return "BeckoningStartResponse{" +
                "remainingTimes=" + remainingTimes +
                ", heartbeatResponses=" + heartbeatResponses +
                ", isShow=" + isShow +
                '}';
    }
}
