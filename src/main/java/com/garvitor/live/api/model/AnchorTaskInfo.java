/*
 * Holds the anchor's task data parsed by Gson: two task lists under the everydayTask and basicTask
 * keys, plus a coin count, all read-only through getters.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Desc 主播任务
 */
public class AnchorTaskInfo implements Serializable {
    /**
     * Either list is null rather than empty when its key is missing from the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("everydayTask")
    private ArrayList<AnchorTaskResponse> everydayTask;
    @SerializedName("basicTask")
    private ArrayList<AnchorTaskResponse> basicTask;
    @SerializedName("coin")
    private int coin;

    public ArrayList<AnchorTaskResponse> getBasicTask() {
        return basicTask;
    }

    public int getCoin() {
        return coin;
    }

    public ArrayList<AnchorTaskResponse> getEverydayTask() {
        return everydayTask;
    }

    @Override
    public String toString() {
        return "AnchorTaskResponse{" +
                "everydayTask=" + everydayTask +
                ", basicTask=" + basicTask +
                ", coin=" + coin +
                '}';
    }
}
