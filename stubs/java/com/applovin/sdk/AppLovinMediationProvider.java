// Stand-in for the AppLovin mediation provider names (not served).
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
