package com.garvitor.live.game;

import com.garvitor.live.config.AppSettings;

/**
 * Whether the web game is open to the user (the server's config marks game users).
 */
public class GameBannerChecker {

    public static boolean isEnabled() {
        return AppSettings.getInstance().getConfigInfo().getIsGameUser() == 1;
    }
}
