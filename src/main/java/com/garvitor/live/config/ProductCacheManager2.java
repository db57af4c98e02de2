/*
 * Persists the VIP pay-channel list under one key and each channel's plan list under a key built
 * from its fromType. Both go through one PreferenceHelper store named "vip_product_cache", reached
 * through a single instance built when the class loads.
 */
package com.garvitor.live.config;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.config.model.ProductCache2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The VIP shop's channels and plans as last received, kept across launches like the gem shop's
 * (ProductCacheManager).
 */
public class ProductCacheManager2 extends PreferenceHelper {
    private static final ProductCacheManager2 instance = new ProductCacheManager2();

    private ProductCacheManager2() {
        super("vip_product_cache");
    }

    public static ProductCacheManager2 getInstance() {
        return instance;
    }

    public ArrayList<ChannelItem.PaymentConfig> getPayConfigs() {
        ChannelItem.PaymentConfig[] configs = readObject(SocialApplication.getContext(), "channels", ChannelItem.PaymentConfig[].class);
        // Arrays.asList returns a fixed-size list, so it is copied into a new ArrayList that
        // callers can grow or shrink. A null read stays null rather than becoming an empty list.
        return configs == null ? null : new ArrayList<>(Arrays.asList(configs));
    }

    public void setPayConfigs(ArrayList<ChannelItem.PaymentConfig> configs) {
        saveObject(SocialApplication.getContext(), "channels", configs);
    }

    public ProductCache2 getProductCache(int fromType) {
        return readObject(SocialApplication.getContext(), "products_" + fromType, ProductCache2.class);
    }

    /**
     * The key comes from the cache's own fromType: fromType 3 gives "products_3", which
     * getProductCache(3) reads back. A null cache throws NullPointerException.
     */
    public void saveProductCache(ProductCache2 cache) {
        saveObject(SocialApplication.getContext(), "products_" + cache.getFromType(), cache);
    }
}
