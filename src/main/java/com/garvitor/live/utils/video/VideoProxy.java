package com.garvitor.live.utils.video;

/**
 * What the call screens play a peer's clip from: the clip's own url (no caching proxy runs in
 * front of it).
 */
public class VideoProxy {

    public String getProxyUrl(String url) {
        return url;
    }
}
