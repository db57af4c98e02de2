package com.garvitor.live.ui.message;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the tab strips: its title.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
