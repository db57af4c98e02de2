/*
 * Declares the report screen's single request: report a user for a reason, with free text.
 */
package com.garvitor.live.ui.details.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The report screen's presenter.
 */
public interface ReportContract extends BasePresenter<ReportView> {

    void reportUser(long fuid, int reason, String content);
}
