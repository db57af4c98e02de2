/*
 * Presenter contract for AccountBillView that loads one page of account bills.
 */
package com.garvitor.live.ui.adsgetcoin.contract;

import com.garvitor.live.base.BasePresenter;

public interface AdsCoinView extends BasePresenter<AccountBillView> {
    void loadAccountBills(int page, int pageSize, boolean isLoadMore);
}
