package com.garvitor.live.ui.anchor.media;

import java.io.Serializable;

/**
 * A music track on the device to play in a room (MediaItemAdapter, MediaSelectAdapter): its title,
 * its size in bytes, whether it is the one playing, picked, or one that cannot be picked.
 */
public class MediaItem implements Serializable {
    private String title;
    private long size;
    private boolean highlighted;
    private boolean selected;
    private boolean disabled;

    public String getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
