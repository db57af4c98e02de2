/*
 * Holds a user's account profile. None of the fields has @SerializedName, so the JSON keys must
 * match the field names. Getters cover only a subset of the fields; language, birthday, email,
 * labels, level and the others have no accessor here.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class UserProfile implements Serializable {

    private int age;
    private int anchorLevel;
    private int position;
    private int type;
    private int sex;
    private int status;
    private int supportBoost;
    private int rank;
    private int level;
    /**
     * An int here, while BeckoningUser stores the same key as a long.
     */
    private int gagaId;
    private String country;
    private String headPic;
    private String realPic;
    private String nationalFlag;
    private String voiceUrl;
    private String videoUrl;
    private String language;//用户系统语言
    private String birthday;//生日
    private String userName;
    private String city;
    private long userId;
    /**
     * A UserLabels object that holds one string per language code.
     */
    private UserLabels labels;//语言集合
    private String description;
    private String countryCode;
    private String email;
    private int giftNum;
    private String mediaSource;
    private int packageType;//用户包类型
    private int organic;

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public int getRank() {
        return rank;
    }

    public String getRealPic() {
        return realPic;
    }

    public int getSex() {
        return sex;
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

    /**
     * Has no accessors, so its values can be read only through reflection or serialization.
     */
    public static class UserLabels implements Serializable {
        private String ar;
        private String en;
        private String id;
        private String in;
        private String tr;
        private String tw;
        private String vi;
    }
}
