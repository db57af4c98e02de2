// Stand-in for the AppLovin MAX ad type (the ad network is not served and is not rebuilt).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    double getRevenue();

    String getNetworkName();

    String getPlacement();
}
