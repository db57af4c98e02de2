package com.garvitor.live.ui.audio.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.RoomListResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.ui.audio.contract.TopicListPresenter;
import com.garvitor.live.ui.audio.contract.TopicListView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Asks the server for a topic's rooms and hands each page to the grid: a refresh replaces the
 * grid, a further page is added to it. A new request drops the one still running.
 */
public class TopicListPresenterImpl extends BasePresenter2<TopicListView> implements TopicListPresenter {

    private Disposable request;

    @Override
    public void requestTopics(int topicType, String countryId, int page, int size, boolean refresh) {
        if (view == null) {
            return;
        }
        RxUtils.dispose(request);
        view.showEmptyState();
        request = ServiceFactory.getServerService()
                .getRoomList(topicType, countryId, page, size, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onRooms(response, refresh), throwable -> onError(refresh));
    }

    private void onRooms(ApiResponse<RoomListResponse> response, boolean refresh) {
        if (view == null) {
            return;
        }
        if (!ApiResultChecker.isValid(response) || response.getData() == null) {
            onError(refresh);
            return;
        }
        if (refresh) {
            view.onRefreshSuccess(response);
            view.onLoadFinished();
        } else {
            // onLoadFinished reopens the paging, so it runs before a page that may end it
            view.onLoadFinished();
            view.onLoadMoreSuccess(response);
        }
    }

    private void onError(boolean refresh) {
        if (view == null) {
            return;
        }
        view.onLoadFinished();
        if (refresh) {
            view.showRefreshError();
        } else {
            view.showLoadMoreError();
        }
    }

    @Override
    public void detachView() {
        RxUtils.dispose(request);
        super.detachView();
    }
}
