package com.garvitor.live.manager;

/**
 * Whether the Me tab offers the beauty entry: when the beauty filter is offered at all.
 */
public class FeatureSwitch {

    public static boolean isEnabled() {
        return BeautyManager.getInstance().getMode() != 0;
    }
}
