package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * An announcement of the app: its id (counting up; MessageStatus.getCount() is the latest), title
 * and text.
 */
public class Announcement implements Serializable {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
