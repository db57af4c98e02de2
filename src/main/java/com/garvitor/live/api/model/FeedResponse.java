package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the home feed, and whether another follows.
 */
public class FeedResponse implements Serializable {
    private List<LiveItem> list;
    private boolean next;

    public List<LiveItem> getList() {
        return list;
    }

    public boolean isNext() {
        return next;
    }
}
