package com.garvitor.live.ui.me.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile as the server sends it and AppSettings keeps it.
 */
public class UserInfo implements Serializable {
    private long userId;
    private int adFreeFlag;
    private int userType;
    private int status;
    /** Balances and paid state: set by the server only (purchases, rewards, exchanges). */
    private int gems;
    private int diamonds;
    private int vipStatus;
    private int level;
    private int rechargeCount;
    /** 1: the user pays calls with gems (the gems page is the call's paywall); else VIP is. */
    private int payMode;
    private String about;
    /** The anchor's price per chat minute, and the share of it the anchor is paid (percent). */
    private int chatPrice;
    private int chargeRatio;
    /** Who may message the user: 0 everyone, 1 only those the user follows. */
    private int messageAuth;

    public long getUserId() {
        return userId;
    }

    public int getAdFreeFlag() {
        return adFreeFlag;
    }

    public int getUserType() {
        return userType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGems() {
        return gems;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public int getLevel() {
        return level;
    }

    /** Paid orders so far; 0 for a user who never paid. */
    public int getRechargeCount() {
        return rechargeCount;
    }

    public int getPayMode() {
        return payMode;
    }

    public String getAbout() {
        return about;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    public int getChargeRatio() {
        return chargeRatio;
    }

    public int getMessageAuth() {
        return messageAuth;
    }

    @SerializedName("nickname")
    private String userName;
    /** The avatar, under the name the server keeps it (set at sign-up, or changed later). */
    @SerializedName(value = "headPic", alternate = "avatar")
    private String headPic;
    /** 1 male, 2 female. */
    private int gender;
    /** The age, as sign-up and the profile editor give it. */
    private String age;
    /** The user's own voice room, 0 while the user has none. */
    private long currentRoomId;

    public String getUserName() {
        return userName;
    }

    public String getAge() {
        return age;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getGender() {
        return gender;
    }

    public long getCurrentRoomId() {
        return currentRoomId;
    }

    // ----- what the Me tab shows besides: coin balance, anchor level, followers, likes, place,
    // tags and pictures

    private int coinBalance;
    /** An anchor's level, 0 to 5 (its icon). */
    private int levelCode;
    private int followerCount;
    private int likes;
    private double latitude;
    private String countryCode;
    private List<String> tags;
    private String coverUrl;
    private String backgroundUrl;

    public int getCoinBalance() {
        return coinBalance;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getLikes() {
        return likes;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    /** Not 0: the user may start a live of their own (anchors). */
    private int livePermission;
    /** 1: the user may see the rankings whatever their type. */
    private int rankPermission;

    public String getCountry() {
        return countryCode;
    }

    public int getLivePermission() {
        return livePermission;
    }

    public int getRankPermission() {
        return rankPermission;
    }
}
