package com.garvitor.live.api.model.feed;

import java.io.Serializable;

/**
 * One host of the live feed.
 */
public class GodGrilItem implements Serializable {
}
