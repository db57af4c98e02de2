package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * One page of the home feed.
 */
public class FeedResponse implements Serializable {
}
