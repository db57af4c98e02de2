/*
 * One preset reply with an id and its text. The fields are public, so they can also be written
 * directly.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class QuickReply implements Serializable {
    public long   id;
    public String content;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }
}
