package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * The media resource an anchor's stream plays once a viewer connects (api/live/config): on when
 * status is 1, after delay ms, the resource's id and url.
 */
public class RoomConfig implements Serializable {
    private int status;
    private long delay;
    private long resourceId;
    private String resourceUrl;

    public boolean isEnabled() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDelay() {
        return delay;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
