package com.garvitor.live.ui.limited.manager;

import com.garvitor.live.config.AppSettings;

/**
 * The first-charge offer: it stands while the user has never paid (the server's recharge count).
 */
public class LimitedManager {
    private static final LimitedManager instance = new LimitedManager();

    public static LimitedManager getInstance() {
        return instance;
    }

    public boolean isLimited() {
        return AppSettings.getInstance().getUserInfo().getRechargeCount() == 0;
    }
}
