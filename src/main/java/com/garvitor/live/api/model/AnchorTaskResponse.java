/*
 * Gson model for one task entry that also serves as a MultiItemEntity row for the com.chad.library
 * list adapter. Server data arrives through the SerializedName fields. adapterTitle, adapterType
 * and bgColor have setters for callers to fill after decoding, and getItemType returns adapterType
 * as the row's view type.
 */
package com.garvitor.live.api.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorTaskResponse implements Serializable, MultiItemEntity {
    /**
     * Has no SerializedName, so Gson still binds a JSON key named adapterTitle if one appears.
     * Otherwise it stays null until setAdapterTitle is called.
     */
    private String adapterTitle;
    /**
     * View type returned by getItemType. It stays 0 until setAdapterType is called, so all unset
     * items share view type 0.
     */
    private int adapterType;
    /**
     * Colour text kept exactly as given, with no parsing or check here.
     */
    private String bgColor;
    @SerializedName("coin")
    private int coin;
    @SerializedName("country")
    private String country;
    @SerializedName("ctime")
    private long ctime;
    @SerializedName("cycle")
    private int cycle;
    @SerializedName("finished")
    private int finished;
    @SerializedName("id")
    private int id;
    @SerializedName("link")
    private String link;
    @SerializedName("platform")
    private int platform;
    @SerializedName("position")
    private int position;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("status")
    private int status;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("subtype")
    private int subtype;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("utime")
    private long utime;

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        return this.adapterType;
    }

    public String getAdapterTitle() {
        return this.adapterTitle;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public int getCoin() {
        return this.coin;
    }

    public int getFinished() {
        return this.finished;
    }

    public int getId() {
        return this.id;
    }

    public String getLink() {
        return this.link;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAdapterTitle(String adapterTitle) {
        this.adapterTitle = adapterTitle;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Prints server fields, including ones with no getter such as type, subtype, country,
     * platform, cycle, position, ctime and utime. It leaves out adapterTitle, adapterType and
     * bgColor.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnchorTaskResponse{id=");
        sb.append(this.id);
        sb.append(", title='");
        sb.append(this.title);
        sb.append('\'');
        sb.append(", subtitle='");
        sb.append(this.subtitle);
        sb.append('\'');
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", subtype=");
        sb.append(this.subtype);
        sb.append(", country='");
        sb.append(this.country);
        sb.append('\'');
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", cycle=");
        sb.append(this.cycle);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", coin=");
        sb.append(this.coin);
        sb.append(", link='");
        sb.append(this.link);
        sb.append('\'');
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", ctime=");
        sb.append(this.ctime);
        sb.append(", utime=");
        sb.append(this.utime);
        sb.append('}');
        return sb.toString();
    }
}
