package com.garvitor.live.config;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The Google Play product details queried so far (gems and VIP), one entry per SKU, for the
 * shops that merge Play's prices into their products.
 */
public class SkuDetailsCache {
    private static final SkuDetailsCache instance = new SkuDetailsCache();
    private final List<SkuDetails> skuDetails = new ArrayList<>();

    public static SkuDetailsCache getInstance() {
        return instance;
    }

    public synchronized void addSkuDetails(List<SkuDetails> details) {
        for (SkuDetails detail : details) {
            for (int i = skuDetails.size() - 1; i >= 0; i--) {
                if (skuDetails.get(i).getSku().equals(detail.getSku())) {
                    skuDetails.remove(i);
                }
            }
            skuDetails.add(detail);
        }
    }

    public synchronized List<SkuDetails> getSkuDetails() {
        return new ArrayList<>(skuDetails);
    }
}
