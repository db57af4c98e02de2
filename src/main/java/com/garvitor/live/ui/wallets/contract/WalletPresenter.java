package com.garvitor.live.ui.wallets.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The wallet exchange's requests: the exchange offers, and one exchange.
 */
public interface WalletPresenter extends BasePresenter<WalletView> {
    void getData();

    void exchange(int id);
}
