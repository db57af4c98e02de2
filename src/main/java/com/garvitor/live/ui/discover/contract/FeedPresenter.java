package com.garvitor.live.ui.discover.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The hot feed's presenter: one country's feed a page at a time, and liking a user on it.
 */
public interface FeedPresenter extends BasePresenter<FeedView> {

    /** isLoadMore: the page is added to the shown ones (else it replaces them). */
    void getHotList2(int page, int pageSize, int countryId, boolean isLoadMore);

    void addConcerns(long uid);

    void removeConcerns3(long uid);
}
