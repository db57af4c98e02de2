package com.garvitor.live.ui.me.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's profile as the edit screens change it, before it is sent to the server.
 */
public class MeInfo {

    private static final MeInfo INSTANCE = new MeInfo();

    private String nickname = "";
    private String email = "";
    private int gender = 1;
    /** The age; the profile update sends it as the birthday. */
    private String age = "";
    /** Which field an edit screen changed last (0 none, 1 name, 2 birthday, 5 email). */
    private int updateType;
    /** The ids of the interest tags the user picked (AppSettings.getTagsList()). */
    private final List<String> tagIds = new ArrayList<>();

    public static MeInfo getInstance() {
        return INSTANCE;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** 1 male, 2 female. */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return age;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    // ----- the Me tab's copy of the signed-in user, refilled from each user info reply

    private long uid;
    private int level;
    private String bio = "";
    private int authStatus;
    private String coinBalance = "";
    private double latitude;
    private String countryCode;
    private final List<String> tagList = new ArrayList<>();
    private String coverUrl;

    /** Clears the Me tab's copy before a reply refills it. */
    public void reset() {
        uid = 0;
        level = 0;
        bio = "";
        authStatus = 0;
        coinBalance = "";
        latitude = 0;
        countryCode = null;
        tagList.clear();
        coverUrl = null;
    }

    public long getUid() {
        return uid;
    }

    /** The same id, under the name the voice intro keys its recording by. */
    public long getUserId() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setCoinBalance(String coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTags(List<String> tags) {
        if (tags != null) {
            tagList.addAll(tags);
        }
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
