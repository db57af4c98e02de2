package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * An anchor as AnchorPulseAdapter shows it: name, description, gender (1 male), country icon,
 * avatar and badge type (0 to 3).
 */
public class AnchorItem implements Serializable {
    private String nickname;
    private String description;
    private int gender;
    private String iconUrl;
    private String avatar;
    private int badgeType;

    public String getNickname() {
        return nickname;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBadgeType() {
        return badgeType;
    }
}
