package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * One wallet level and what it requires.
 */
public class WalletCriteria implements Serializable {
    private String id;
    private String name;
    /** What the level requires and pays, as the server words it. */
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
