package com.garvitor.live.ui.details.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;

/**
 * The report screen as its presenter drives it.
 */
public interface ReportView extends MvpView {

    void onReportResult(ApiResponse<String> response);

    /** No reply came. */
    void showFailure();

    void showNetworkError();

    void hideLoading();
}
