/*
 * Fetches a paged location list for a LocationListView. getLocationList2 disposes any earlier
 * request, shows the error state when offline, and otherwise calls getLocationList with the page
 * arguments, a random UUID and the current time. The success handler sends data to onDataLoaded or
 * onMoreDataLoaded according to the captured isLoadMore flag, or shows the empty state for a null
 * response. Both handlers call onRequestComplete (the success handler first) and dispose the stored
 * request.
 */
package com.garvitor.live.ui.discover;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.discover.contract.LocationListContract;
import com.garvitor.live.ui.discover.contract.LocationListView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class LocationListPresenter extends BasePresenter2<LocationListView> implements LocationListContract {
    private Disposable disposable;

    /**
     * Any non-null response counts as data here because no response code is checked; for example,
     * page 3 with isLoadMore true always goes to onMoreDataLoaded.
     */
    private void onLocationListSuccess(boolean isLoadMore, ApiResponse apiResponse) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            // onRequestComplete reopens the paging, so it runs before a page that may end it
            view.onRequestComplete();
            if (ApiResultChecker.isNotNull(apiResponse)) {
                if (isLoadMore) {
                    view.onMoreDataLoaded(apiResponse);
                } else {
                    view.onDataLoaded(apiResponse);
                }
            } else {
                view.showEmptyState();
            }
        }
        RxUtils.dispose(disposable);
    }

    private void onLocationListError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.onRequestComplete();
            view.showErrorState();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void getLocationList2(int page, int pageSize, boolean isLoadMore) {
        // Keeps at most one location request in the disposable field.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ApiResultChecker.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.onRequestComplete();
            view.showErrorState();
            return;
        }
        disposable = ServiceFactory.getServerService().getLocationList(
                page,
                pageSize,
                UUID.randomUUID().toString(),
                System.currentTimeMillis()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> onLocationListSuccess(isLoadMore, r), e -> onLocationListError(e));
    }
}
