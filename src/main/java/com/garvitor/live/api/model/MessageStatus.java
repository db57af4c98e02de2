package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * The notices the server holds for the user: count is the id of the latest announcement (the Me
 * tab shows its dot while it is past the last one read, AppSettings.getAnnouncementId()).
 */
public class MessageStatus implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }
}
