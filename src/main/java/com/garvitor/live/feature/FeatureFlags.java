package com.garvitor.live.feature;

import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.config.ProductCacheManager2;

import java.util.List;

/**
 * The VIP screen's extra banner page: on while VIP can also be bought with gems (the VIP
 * channels last received include the gem channel, type 10).
 */
public class FeatureFlags {
    private static final FeatureFlags instance = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        List<ChannelItem.PaymentConfig> configs = ProductCacheManager2.getInstance().getPayConfigs();
        if (configs != null) {
            for (ChannelItem.PaymentConfig config : configs) {
                if (config.getChannelType() == 10) {
                    return true;
                }
            }
        }
        return false;
    }
}
