// Stand-in (no AppLovin counterpart is called): the ad the stand-in loaders hand out. Each
// impression earns a fixed revenue of one dollar per thousand; no network is asked.
package com.applovin.mediation;

public class StandInAd implements MaxAd {

    private static final double REVENUE = 0.001;

    private final String adUnitId;
    private final MaxAdFormat format;

    public StandInAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public double getRevenue() {
        return REVENUE;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getPlacement() {
        return null;
    }
}
