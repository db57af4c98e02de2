package com.garvitor.live.config;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.config.model.ProductCache;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The gem shop's channels and products as last received, kept across launches so the shop shows
 * them at once while the server is asked again.
 */
public class ProductCacheManager extends PreferenceHelper {
    private static final ProductCacheManager instance = new ProductCacheManager();

    private ProductCacheManager() {
        super("gem_product_cache");
    }

    public static ProductCacheManager getInstance() {
        return instance;
    }

    public ArrayList<ChannelItem.PaymentConfig> getCachedChannels() {
        ChannelItem.PaymentConfig[] configs = readObject(SocialApplication.getContext(), "channels", ChannelItem.PaymentConfig[].class);
        return configs == null ? null : new ArrayList<>(Arrays.asList(configs));
    }

    public void cacheChannels(ArrayList<ChannelItem.PaymentConfig> configs) {
        saveObject(SocialApplication.getContext(), "channels", configs);
    }

    public ProductCache getProductCache(int fromType) {
        return readObject(SocialApplication.getContext(), "products_" + fromType, ProductCache.class);
    }

    public void saveProductCache(ProductCache cache) {
        saveObject(SocialApplication.getContext(), "products_" + cache.getFromType(), cache);
    }
}
