/*
 * Gson model for an account and call-settings response. JSON keys named in SerializedName fill
 * private fields, and getters expose them read-only, with no setters. The nested account object
 * decodes into Account but has no getter, so it only shows through toString. Keys missing from the
 * JSON leave numbers at 0, booleans false and strings null.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountResponse implements Serializable {
    @SerializedName("account")
    private Account account;
    @SerializedName("hostPrice")
    private int hostPrice;
    @SerializedName("isEnableCall")
    private boolean isEnableCall;
    @SerializedName("isEnableLive")
    private boolean isEnableLive;
    @SerializedName("isEnableLiveCall")
    private boolean isEnableLiveCall;
    /**
     * Kept as a raw int even though its getter starts with Is. Callers compare the number
     * themselves.
     */
    @SerializedName("isShowPrice")
    private int isShowPrice;
    /**
     * Bound to the JSON key streamId, not liveRoomId. Renaming the field keeps the mapping, but
     * changing the annotation breaks it.
     */
    @SerializedName("streamId")
    private String liveRoomId;
    @SerializedName("price")
    private int price;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("trueAnchorId")
    private String trueAnchorId;
    @SerializedName("userType")
    private int userType;
    @SerializedName("videoUrl")
    private String videoUrl;
    /** The peer's name, as the anchor's and the greeted user's titles show it. */
    @SerializedName("inviterName")
    private String inviterName;
    @SerializedName("userName")
    private String userName;
    /** 1 when the peer greeted this user before. */
    @SerializedName("inviteType")
    private int inviteType;
    /** Calls to the peer that were not taken (shown to anchors), and those taken (shown when successFlag is 1). */
    @SerializedName("failCount")
    private int failCount;
    @SerializedName("successFlag")
    private int successFlag;
    @SerializedName("successCount")
    private int successCount;

    /**
     * Package-private nested model that only toString reads. It prints in the form Account{id=3,
     * userId=42, balance=1.5, ctime=0, status=0, membership=0}.
     */
    static class Account implements Serializable {
        @SerializedName("balance")
        private float balance;
        @SerializedName("ctime")
        private long ctime;
        @SerializedName("id")
        private int id;
        @SerializedName("membership")
        private int membership;
        @SerializedName("status")
        private int status;
        @SerializedName("userId")
        private long userId;

        /**
         * No-arg constructor that Gson uses to create the object, so every field keeps its default
         * when its key is absent.
         */
        Account() {
        }

        @Override // java.lang.Object
        public String toString() {
            return "Account{id=" + this.id + ", userId=" + this.userId + ", balance=" + this.balance + ", ctime=" + this.ctime + ", status=" + this.status + ", membership=" + this.membership + '}';
        }
    }

    public int getHostPrice() {
        return this.hostPrice;
    }

    public int getIsShowPrice() {
        return this.isShowPrice;
    }

    public String getLiveRoomId() {
        return this.liveRoomId;
    }

    public int getPrice() {
        return this.price;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getTrueAnchorId() {
        return this.trueAnchorId;
    }

    public int getUserType() {
        return this.userType;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getInviterName() {
        return this.inviterName;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getInviteType() {
        return this.inviteType;
    }

    public int getFailCount() {
        return this.failCount;
    }

    public int getSuccessFlag() {
        return this.successFlag;
    }

    public int getSuccessCount() {
        return this.successCount;
    }

    public boolean isEnableCall() {
        return this.isEnableCall;
    }

    public boolean isEnableLive() {
        return this.isEnableLive;
    }

    public boolean isEnableLiveCall() {
        return this.isEnableLiveCall;
    }

    /**
     * Omits inviterName, userName, inviteType, failCount, successFlag and successCount. roomId and
     * videoUrl are quoted but liveRoomId is not, and account prints as null when its key was
     * absent.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountResponse{isEnableLive=");
        sb.append(this.isEnableLive);
        sb.append(", isEnableCall=");
        sb.append(this.isEnableCall);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(", roomId='");
        sb.append(this.roomId);
        sb.append('\'');
        sb.append(", videoUrl='");
        sb.append(this.videoUrl);
        sb.append('\'');
        sb.append(", isShowPrice=");
        sb.append(this.isShowPrice);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", userType=");
        sb.append(this.userType);
        sb.append(", hostPrice=");
        sb.append(this.hostPrice);
        sb.append(", liveRoomId=");
        sb.append(this.liveRoomId);
        sb.append(", trueAnchorId=");
        sb.append(this.trueAnchorId);
        sb.append('}');
        return sb.toString();
    }
}
