/*
 * Holds one invitable user as parsed from JSON by Gson, each field bound to the key named in its
 * @SerializedName. It has only getters and no setters, so an instance keeps exactly what the
 * server sent.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteTarget implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("age")
    private int age;
    /**
     * Declared as int, so Gson needs a numeric JSON value here, unlike the boolean field with the
     * same key in NearbyUser.
     */
    @SerializedName("isOnLine")
    private int isOnLine;
    @SerializedName("country")
    private String country;
    @SerializedName("nationalFlag")
    private String nationalFlag;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("type")
    private int type;
    @SerializedName("price")
    private int price;

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public int getPrice() {
        return price;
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
}
