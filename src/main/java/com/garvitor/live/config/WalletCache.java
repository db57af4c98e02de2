package com.garvitor.live.config;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ExchangeListResponse;

/**
 * The wallet's exchange offers as last received, shown at once while the server is asked again.
 */
public class WalletCache extends PreferenceHelper {
    private static final WalletCache instance = new WalletCache();

    private WalletCache() {
        super("wallet_cache");
    }

    public static WalletCache getInstance() {
        return instance;
    }

    public ExchangeListResponse getExchangeList() {
        return readObject(SocialApplication.getContext(), "exchange_list", ExchangeListResponse.class);
    }

    public void saveExchangeList(ExchangeListResponse response) {
        saveObject(SocialApplication.getContext(), "exchange_list", response);
    }
}
