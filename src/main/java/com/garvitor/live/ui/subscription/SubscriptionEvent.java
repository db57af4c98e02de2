package com.garvitor.live.ui.subscription;

/**
 * Posted once the server has verified a Google Play VIP subscription.
 */
public class SubscriptionEvent {
    private final boolean subscribed;

    public SubscriptionEvent(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
