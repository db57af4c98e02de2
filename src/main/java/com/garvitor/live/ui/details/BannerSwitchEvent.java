/*
 * Carries the page offset that DetailsPhotosActivity posts on EventBus after a page switch.
 */
package com.garvitor.live.ui.details;

public class BannerSwitchEvent {
    private int position;

    public BannerSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
