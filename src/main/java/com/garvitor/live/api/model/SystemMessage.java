/*
 * Holds one system notice as parsed by Gson using field names as keys: title, content, banner
 * image, jump link and ctime.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private int id;
    private int messageType;
    private int platform;
    private long userId;
    private int userType;
    private int fromType;
    private long fromUid;
    /**
     * Stored as a long, so large numeric values parse without int overflow.
     */
    private long ctime;
    private String title;
    private String banner;
    private String content;
    private String jumpLink;
    private int status;


    public String getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }


    public int getId() {
        return id;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public String getTitle() {
        return title;
    }

}
