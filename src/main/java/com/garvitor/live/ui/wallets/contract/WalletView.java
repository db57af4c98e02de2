package com.garvitor.live.ui.wallets.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ExchangeListResponse;
import com.garvitor.live.base.MvpView;

/**
 * The wallet exchange side of WalletPresenter. onExchangeResult gets the server's code as it is
 * (200 exchanged, 1011 not enough), or code 0 when no reply came.
 */
public interface WalletView extends MvpView {
    void onItemsLoaded(ApiResponse<ExchangeListResponse> response);

    void onExchangeResult(ApiResponse<String> response);
}
