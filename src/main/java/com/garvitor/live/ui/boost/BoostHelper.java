package com.garvitor.live.ui.boost;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.ui.subscription.SubscriptionActivity;

/**
 * The boost offer of a nearby card (its icon is hidden for now): boosting is a VIP service, so it
 * opens the VIP page.
 */
public class BoostHelper {

    public static void open() {
        SubscriptionActivity.start(SocialApplication.getAppContext());
    }
}
