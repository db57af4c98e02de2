/*
 * Carries configuration values for prices, feature switches, audio-room fees and limits. The class
 * has no setters, so the values are read through getters only. Field initializers supply starting
 * values. A few getters replace a zero or negative stored value with a fallback, so callers never
 * see 0 or less for the image expiry, the image prices or the video reward. The proxy recharge
 * link is also gated when it is read, by a switch in the AppSettings singleton, so its result
 * depends on that global state at call time.
 */
package com.garvitor.live.api.model;

import com.garvitor.live.config.AppSettings;

import java.io.Serializable;
import java.util.Map;

public class ConfigInfo implements Serializable {

    @Override
    public String toString() {
        return "ConfigInfoResponse{" +
                "viewPrivacyImageExpire=" + viewPrivacyImageExpire +
                ", viewPrivacyImagePrice=" + viewPrivacyImagePrice +
                ", viewPrivacyImageCoinPrice=" + viewPrivacyImageCoinPrice +
                ", price=" + price +
                ", isGameUser=" + isGameUser +
                ", isOpenCatGame=" + isOpenCatGame +
                ", catGameUrl='" + catGameUrl + '\'' +
                ", catGameBannerUrl='" + catGameBannerUrl + '\'' +
                ", shieldStatus=" + shieldStatus +
                ", isOpenAudioRoom=" + isOpenAudioRoom +
                ", audioRoomValid=" + audioRoomValid +
                ", audioRoomSitdownFee=" + audioRoomSitdownFee +
                ", audioRoomRenewFee=" + audioRoomRenewFee +
                ", audioRoomGrabSeatFee=" + audioRoomGrabSeatFee +
                ", isOpenDiscount=" + isOpenDiscount +
                ", isOpenCdn=" + isOpenCdn +
                ", gemsLimit=" + gemsLimit +
                ", anchorLevel=" + anchorLevel +
                ", levelUpStatus=" + levelUpStatus +
                '}';
    }

    /**
     * Starts at 1500 * 10 = 15000. When the stored value is 0 or below, getViewPrivacyImageExpire
     * returns a different fallback, 150 * 10 = 1500.
     */
    private int viewPrivacyImageExpire = 1500 * 10;
    /**
     * 看照片价格
     */
    private int viewPrivacyImagePrice = 100;
    /**
     * 金币看照片价格
     */
    private int viewPrivacyImageCoinPrice = 50;
    private int price = 0;
    /** The chat: how many messages a private picture's sender may send, how many may answer it, and the answer time (ms). */
    private int sendLimit = 50;
    private int answerCount = 100;
    private int answerTimeout = 15 * 1000;

    public int getSendLimit() {
        return sendLimit;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getAnswerTimeout() {
        return answerTimeout;
    }
    private int uploadLog = 0;
    private int isGameUser = 0;
    /**
     * 是否开启猫游戏
     */
    private int isOpenCatGame = 0;
    /**
     * 猫游戏地址
     */
    private String catGameUrl = "";
    private String catGameBannerUrl = "";
    /**
     * Starts at 2 rather than 0, and getShieldStatus returns it as stored.
     */
    private int shieldStatus = 2;
    /**
     * 是否开启语音房
     */
    private int isOpenAudioRoom = 1;
    /**
     * 语音房有效期
     */
    private int audioRoomValid = 5;
    /**
     * 语音房上座费用
     */
    private int audioRoomSitdownFee = 100;
    /**
     * 语音房续期费用
     */
    private int audioRoomRenewFee = 80;
    /**
     * 语音房抢座费用
     */
    private int audioRoomGrabSeatFee = 200;

    /**
     * 是否开启Discount
     */
    private int isOpenDiscount = 0;
    /**
     * 是否使用Cdn
     */
    private int isOpenCdn = 0;

    /**
     * These fields have no initializer, so they start at 0. getVideoReward replaces any value of 0
     * or below with 5, while getReward returns reward unchanged.
     */
    private long reward;
    private int videoReward;
    private int gemsLimit = 100;
    /**
     * 等级
     */
    private int anchorLevel;
    private int levelUpStatus;
    private int currencyType;


    /**
     * Starts null, and even when set it is returned only while the AppSettings pay proxy switch
     * reads 1.
     */
    private String proxyRechargeUrl;
    /** 2: the shops offer the proxy recharge page when a user who never paid leaves them. */
    private int payProxyType;

    private int beckoningUpperLimit;

    private int livingMatchAbTest;
    private int isOpenLivingMatch;

    private boolean isOpenMessagebar;
    /** 2: the messages tab offers fast match, the lucky panel and the rank entry; 1: no ad videos. */
    private int showMode;
    /** The least coins a rewarded video of the messages tab pays. */
    private int videoCoinMin;
    /** The users online, as the messages tab shows them. */
    private int onlineCount;

    public int getShowMode() {
        return showMode;
    }

    public int getVideoCoinMin() {
        return videoCoinMin;
    }

    public int getOnlineCount() {
        return onlineCount;
    }
    private boolean isOpenRich;
    /** 2: a profile of a host may suggest another user to call (the invite). */
    private int inviteMode;

    public int getViewPrivacyImageExpire() {
        // Example: a stored 0 or -3 returns 1500, and a stored 15000 returns 15000.
        return viewPrivacyImageExpire <= 0 ? 150 * 10 : viewPrivacyImageExpire;
    }

    public int getViewPrivacyImagePrice() {
        // Any value of 0 or below yields 100, which is the same as the field's starting value.
        return viewPrivacyImagePrice <= 0 ? 100 : viewPrivacyImagePrice;
    }

    public boolean isOpenMessagebar() {
        return isOpenMessagebar;
    }

    public boolean isOpenRich() {
        return isOpenRich;
    }

    public int getInviteMode() {
        return inviteMode;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getAudioRoomGrabSeatFee() {
        return audioRoomGrabSeatFee;
    }

    public int getAudioRoomRenewFee() {
        return audioRoomRenewFee;
    }

    public int getAudioRoomSitdownFee() {
        return audioRoomSitdownFee;
    }

    public int getAudioRoomValid() {
        return audioRoomValid;
    }

    public String getCatGameBannerUrl() {
        return catGameBannerUrl;
    }

    public String getCatGameUrl() {
        return catGameUrl;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public int getGemsLimit() {
        return gemsLimit;
    }

    public int getIsGameUser() {
        return isGameUser;
    }

    public int getIsOpenAudioRoom() {
        return isOpenAudioRoom;
    }

    public int getIsOpenCdn() {
        return isOpenCdn;
    }

    public int getIsOpenDiscount() {
        return isOpenDiscount;
    }

    public int getIsOpenLivingMatch() {
        return isOpenLivingMatch;
    }

    public int getLevelUpStatus() {
        return levelUpStatus;
    }

    public int getLivingMatchAbTest() {
        return livingMatchAbTest;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Returns the field's map directly, so it is null until the properties field is filled,
     * because that field has no initializer.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * 仅在代理充值开关为1时返回
     */
    public String getProxyRechargeUrl() {
        // The switch is read on every call, so the same object can return the link at one moment
        // and null later if the setting changes. Any value other than 1 yields null.
        if (AppSettings.getInstance().getPayProxyWitch() == 1) {
            return proxyRechargeUrl;
        } else {
            return null;
        }
    }

    public int getPayProxyType() {
        return payProxyType;
    }

    public long getReward() {
        return reward;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public int getUploadLog() {
        return uploadLog;
    }

    public int getVideoReward() {
        // A value of 0 or below becomes 5. For example, a stored -1 returns 5 and a stored 8
        // returns 8.
        return videoReward <= 0 ? 5 : videoReward;
    }

    public int getViewPrivacyImageCoinPrice() {
        // Falls back to 50, the field's starting value, for 0 or below.
        return viewPrivacyImageCoinPrice <= 0 ? 50 : viewPrivacyImageCoinPrice;
    }


    private Map<String, String> properties;

    private int adBlockFlag;

    public int getAdBlockFlag() {
        return adBlockFlag;
    }

    /** The Me tab: its game banner (1 none, 2 the lucky panel), whether to hide its e-mail entry,
     *  the coins a unit is worth, and the level icon (2 or 3). */
    private int gameBannerType;
    private int hideStatus;
    private int coinsValue;
    private int levelIconType;

    public int getGameBannerType() {
        return gameBannerType;
    }

    public int getHideStatus() {
        return hideStatus;
    }

    public int getCoinsValue() {
        return coinsValue;
    }

    public int getLevelIconType() {
        return levelIconType;
    }
}
