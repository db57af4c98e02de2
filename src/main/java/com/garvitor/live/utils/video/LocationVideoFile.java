package com.garvitor.live.utils.video;

import java.io.Serializable;

/**
 * A video file kept on the device (AppSettings keeps the list).
 */
public class LocationVideoFile implements Serializable {
}
