package com.garvitor.live.helper;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.subscription.SubscriptionActivity;

/**
 * The say-hi limit of the lists and the profile: a VIP greets freely; another user greets up to
 * the day's limit (AppSettings' SayHi upper limit; 0 is no limit), each greeting counted, and past
 * it is offered VIP instead.
 */
public class ActionGate {

    public static boolean isAllowed() {
        AppSettings settings = AppSettings.getInstance();
        long limit = settings.getSayHiUpperLimitFrequency();
        if (settings.getUserInfo().getVipStatus() != 1 && limit > 0 && settings.getSayHiFrequencyToday() >= limit) {
            SubscriptionActivity.start(SocialApplication.getAppContext());
            return false;
        }
        settings.incrementSayHiFrequencyToday();
        return true;
    }

    public static boolean canSendHi() {
        return isAllowed();
    }
}
