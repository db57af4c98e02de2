package com.garvitor.live.api.model.feed;

import java.io.Serializable;
import java.util.Map;

/**
 * One host of the live feed.
 */
public class GodGrilItem implements Serializable {
    private long id;
    private String userName;
    private String avatar;
    /** The cover picture. */
    private String picUrl;
    private int age;
    /** 1 offline, 2 live, else busy. */
    private int status;
    private String country;
    /** How many users like the host. */
    private int count;
    /** The host's tag by language code ("en" when the app's language has none). */
    private Map<String, String> names;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getAge() {
        return age;
    }

    public int getStatus() {
        return status;
    }

    public String getCountry() {
        return country;
    }

    public int getCount() {
        return count;
    }

    public Map<String, String> getNames() {
        return names;
    }
}
