// Stand-in for the R class of AppLovin's Tapjoy adapter (not served): the ad-options container
// of the native ad layouts is the app's own view id.
package com.applovin.mediation.adapters.tapjoy;

public final class R {
    public static final class id {
        public static final int options_view = com.garvitor.live.R.id.options_view;
    }
}
