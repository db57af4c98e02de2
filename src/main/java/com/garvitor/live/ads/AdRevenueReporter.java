/*
 * Turns a MaxAd revenue callback into one max_ilrd event sent through EventReporter. A single
 * instance lives in a lazily loaded holder class.
 */
package com.garvitor.live.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.report.EventReporter;
import com.garvitor.live.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告收入上报
 */
public class AdRevenueReporter {

    public void reportRevenue(MaxAd ad) {
        try {
            // A null ad sends nothing.
            if (ad != null) {
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("adunit_id", ad.getAdUnitId());
                eventMap.put("adunit_format", ad.getFormat().toString());
                // The same revenue value is stored under three keys.
                eventMap.put("publisher_revenue", ad.getRevenue());
                eventMap.put("af_revenue", ad.getRevenue());
                eventMap.put("Ad_Impression_Revenue", ad.getRevenue());
                eventMap.put("network_name", ad.getNetworkName());
                // Country comes from the AppLovin SDK configuration, not from the ad itself.
                String countryCode = AppLovinSdk.getInstance(SocialApplication.getAppContext()).getConfiguration().getCountryCode();
                eventMap.put("country", countryCode);
                eventMap.put("network_placement_id", ad.getPlacement());
                EventReporter.getInstance().reportEvent("max_ilrd", new JSONObject(eventMap));
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    private AdRevenueReporter() {

    }

    private static class SingletonHolder {
        /**
         * JVM class initialisation runs once, on the first getInstance call, so concurrent first
         * calls share one instance.
         */
        private static final AdRevenueReporter INSTANCE = new AdRevenueReporter();
    }

    public static AdRevenueReporter getInstance() {
        return SingletonHolder.INSTANCE;
    }

}
