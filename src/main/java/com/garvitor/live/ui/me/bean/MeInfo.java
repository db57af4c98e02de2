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
}
