/*
 * Gson model for one room topic choice. Server keys fill the fields, and the selection flag can be
 * both decoded and changed by the client.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomTopicResponse implements Serializable {
    @SerializedName("ctime")
    private long ctime;
    @SerializedName("id")
    private int id;
    @SerializedName("isHot")
    private int isHot;
    /**
     * Bound to the JSON key select, so a preselection sent by the server arrives here. setSelected
     * then changes only this object.
     */
    @SerializedName("select")
    private boolean isSelected;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private int status;
    @SerializedName("topicType")
    private int topicType;

    public int getIsHot() {
        return this.isHot;
    }

    public String getName() {
        return this.name;
    }

    public int getTopicType() {
        return this.topicType;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Also prints id, status and ctime, which have no getters, so the log shows more than callers
     * can read.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RoomTopicResponse{id=");
        sb.append(this.id);
        sb.append(", topicType=");
        sb.append(this.topicType);
        sb.append(", name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append(", isHot=");
        sb.append(this.isHot);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", ctime=");
        sb.append(this.ctime);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append('}');
        return sb.toString();
    }
}
