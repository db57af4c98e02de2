/*
 * Loads the four ranking lists (weekly and daily, hero and charm) and drives a RankView through
 * its loading, result, empty and error states. Each load method first releases any request held in
 * the one shared disposable field. It then stops with an error when offline, or else issues the
 * server call with page, size, a fresh random UUID string and the current time. The handler that
 * receives a Disposable shows loading, the success handler replaces or appends the list, and the
 * error handler shows an error. Both end handlers release the shared field, so only the latest
 * rank request is held.
 */
package com.garvitor.live.ui.rank.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.rank.contract.RankPresenter;
import com.garvitor.live.ui.rank.contract.RankView;
import com.garvitor.live.ui.rank.bean.RankPage;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class RankPresenterImpl extends BasePresenter2<RankView> implements RankPresenter {
    /**
     * Shared by all four loaders, so starting any ranking load releases whichever one was still
     * pending, for example a weekly hero request when daily charm is asked for before it returns.
     */
    private Disposable disposable;

    @Override
    public void loadWeeklyHeroRank(int page, int size, boolean isRefresh) {
        // Release the previous request held in the shared field before a new one replaces it.
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        // The offline check only runs when ApiResultChecker accepts the view; then loading is
        // hidden, the error state is shown and no request is made. With a view that fails the
        // check, the request is sent regardless of connectivity.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        // page and size pass straight through; the UUID and timestamp are generated anew on every
        // call, so two requests for the same page still differ in those two arguments.
        disposable = ServiceFactory.getServerService().getHerosWeekly(page, size, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).doOnSubscribe(this::onHerosWeeklySubscribe)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onHerosWeeklyLoaded(isRefresh, response), this::onHerosWeeklyError);
    }

    /**
     * Same flow as loadWeeklyHeroRank, against the weekly charm endpoint and with the weekly charm
     * handlers.
     */
    @Override
    public void loadWeeklyCharmRank(int page, int size, boolean isRefresh) {
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        disposable = ServiceFactory.getServerService().getCharmersWeekly(page, size, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).doOnSubscribe(this::onCharmersWeeklySubscribe)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onCharmersWeeklyLoaded(isRefresh, response), this::onCharmersWeeklyError);
    }


    /**
     * Same release, offline and request steps as the weekly loaders, but the success path is an
     * inline Consumer rather than a method reference; its body matches onHerosWeeklyLoaded.
     */
    @Override
    public void loadDailyHeroRank(int page, int size, boolean isRefresh) {
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        disposable = ServiceFactory.getServerService().getHerosDaily(page, size, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).doOnSubscribe(this::onHerosDailySubscribe)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResponse<RankPage>>() {
                    @Override
                    public void accept(ApiResponse<RankPage> response) throws Exception {
                        if (ApiResultChecker.isValid(view)) {
                            if (ApiResultChecker.isValid(response)) {
                                view.showRankResult(response);
                                // isRefresh true replaces the shown list with this page's entries;
                                // false adds them after those already shown, so later pages extend
                                // the list.
                                if (isRefresh) {
                                    view.setRankList(response.getData().getList());
                                } else {
                                    view.appendRankList(response.getData().getList());
                                }
                            } else {
                                // A reply that ApiResultChecker rejects shows the empty state
                                // without touching the list; loading is hidden in both cases.
                                view.showEmpty();
                            }
                            view.hideLoading();
                        }
                        // The shared field is released even when the view is no longer valid, so
                        // the finished request is not kept.
                        RxUtils.dispose(disposable);
                    }
                }, this::onHerosDailyError);
    }

    /**
     * Receives the Disposable of the new request and switches the view to loading while it is
     * still valid.
     */
    private void onHerosDailySubscribe(Disposable o) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showLoading();
        }
    }

    /**
     * Any error reaching the subscriber ends in hideLoading followed by showError, and the shared
     * field is released.
     */
    private void onHerosDailyError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

    /**
     * Daily charm counterpart of loadDailyHeroRank, with an identical inline success handler and
     * its own subscribe and error handlers.
     */
    @Override
    public void loadDailyCharmRank(int page, int size, boolean isRefresh) {
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        disposable = ServiceFactory.getServerService().getCharmersDaily(page, size, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).doOnSubscribe(this::onCharmersDailySubscribe)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResponse<RankPage>>() {
                    @Override
                    public void accept(ApiResponse<RankPage> response) throws Exception {
                        if (ApiResultChecker.isValid(view)) {
                            if (ApiResultChecker.isValid(response)) {
                                view.showRankResult(response);
                                if (isRefresh) {
                                    view.setRankList(response.getData().getList());
                                } else {
                                    view.appendRankList(response.getData().getList());
                                }
                            } else {
                                view.showEmpty();
                            }
                            view.hideLoading();
                        }
                        RxUtils.dispose(disposable);
                    }
                }, this::onCharmersDailyError);
    }

    private void onCharmersDailySubscribe(Disposable o) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showLoading();
        }
    }

    /**
     * Same error handling as onHerosDailyError, for the daily charm request.
     */
    private void onCharmersDailyError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

    /**
     * End of a failed weekly hero request; identical in effect to the other three error handlers.
     */
    private void onHerosWeeklyError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

    /**
     * isRefresh is captured by the lambda in loadWeeklyHeroRank, so each reply knows whether to
     * replace or append.
     */
    private void onHerosWeeklyLoaded(boolean isRefresh, ApiResponse<RankPage> response) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            if (ApiResultChecker.isValid(response)) {
                view.showRankResult(response);
                if (isRefresh) {
                    view.setRankList(response.getData().getList());
                } else {
                    view.appendRankList(response.getData().getList());
                }
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.dispose(disposable);
    }

    private void onHerosWeeklySubscribe(Disposable o) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showLoading();
        }
    }

    private void onCharmersWeeklyError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

    /**
     * Success end of the weekly charm request, with the same replace, append or empty logic as
     * onHerosWeeklyLoaded.
     */
    private void onCharmersWeeklyLoaded(boolean isRefresh, ApiResponse<RankPage> response) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            if (ApiResultChecker.isValid(response)) {
                view.showRankResult(response);
                if (isRefresh) {
                    view.setRankList(response.getData().getList());
                } else {
                    view.appendRankList(response.getData().getList());
                }
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.dispose(disposable);
    }

    private void onCharmersWeeklySubscribe(Disposable o) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showLoading();
        }
    }


}
