package com.garvitor.live.ui.order.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The order history's requests: a page of orders (refresh: the first page again), and the pay
 * page of an unpaid order.
 */
public interface OrderRecordsPresenter extends BasePresenter<OrderRecordsView> {
    void loadOrderRecords(int page, int pageSize, boolean refresh);

    void requestRepayUrl(int orderId);
}
