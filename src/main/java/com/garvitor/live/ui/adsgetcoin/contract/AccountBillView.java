/*
 * View side of the account bill screen: AccountBillPresenter calls these to show a bill page,
 * append one, or show the empty, error and loading-finished states.
 */
package com.garvitor.live.ui.adsgetcoin.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;
import com.garvitor.live.ui.adsgetcoin.model.CoinRecord;

import java.util.ArrayList;

public interface AccountBillView extends MvpView {
    void showEmpty();

    void showError();

    void hideLoading();

    void showBills(ApiResponse<ArrayList<CoinRecord>> data);

    void appendBills(ApiResponse<ArrayList<CoinRecord>> data);
}
