/*
 * Lists wallet bill entries for the day passed in the intent, 20 per page, with pull-to-refresh
 * and load-more. Both gestures go through loadPage, which sets the page counter and calls
 * requestWalletBill. That method cancels any running request, checks the network, and on a reply
 * replaces the adapter's data for a refresh or appends to it for load more. The shared page field
 * is advanced before a load-more request and stepped back when it fails or the device is offline.
 * stateView gets 3 at start, 0 once data shows, 2 for an empty refresh and 1 on errors.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.databinding.RecyclerRefreshBinding;
import com.garvitor.live.ui.me.adapter.RecordsAdapter;
import com.garvitor.live.ui.me.bean.WalletBill;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

public class RecordsActivity extends BaseActivity<RecyclerRefreshBinding> {

    private RecordsAdapter adapter;
    /**
     * 1-based page of the last request; loadPage moves it forward and requestWalletBill moves it
     * back on failure.
     */
    private int page = 1;
    private Disposable disposable;
    /**
     * Taken from the "day" extra and passed unchanged as the date of every request.
     */
    private String day;

    public static void start(Context context, String day) {
        context.startActivity(new Intent(context, RecordsActivity.class).putExtra("day", day));
    }

    /**
     * 加载数据，如果是刷新列表则从第一页开始显示，如果是加载更多，则加载下一页
     */
    private void loadPage(boolean isRefresh, String day) {
        // An empty adapter forces page 1 even on load more. Otherwise page 3 becomes 4 for load
        // more, and any refresh returns to 1.
        if (isRefresh || adapter.getData().size() == 0) {
            page = 1;
        } else {
            page++;
        }
        requestWalletBill(page, 20, isRefresh, day);
    }

    private void initRecyclerView() {
        adapter = new RecordsAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
        // Load-more fires as the list nears its end, and pull-to-refresh comes from the refresh
        // layout; both reuse the stored day.
        adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::refresh);
    }

    private void loadMore() {
        loadPage(false, day);
    }

    private void refresh() {
        loadPage(true, day);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        stopRefreshing();
        binding.stateView.setViewState(1);
        RxUtils.dispose(disposable);
    }

    @Override
    protected void initView() {
        setupTransparentStatusBar(false);
        day = getIntent().getStringExtra("day");
    }

    @Override
    protected void initData() {
        initRecyclerView();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.stateView.setViewState(3);
        loadPage(true, day);
    }

    @Override
    protected int getLayoutId() {
        return 2131558457;
    }

    public void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null) {
            // Skipped when initRecyclerView has not yet created the adapter.
            adapter.loadMoreComplete();
        }
    }

    public void replaceData(ApiResponse<ArrayList<WalletBill>> response) {
        adapter.setNewData(response.getData());
        // A refresh returns to the top so the first page is in view.
        binding.recyclerView.scrollToPosition(0);
    }

    public void appendData(ApiResponse<ArrayList<WalletBill>> response) {
        ArrayList<WalletBill> list = response.getData();
        // A non-empty page is added below the existing rows. A null or empty page marks the end of
        // the list, so no further load-more is triggered.
        if (list != null && list.size() > 0) {
            adapter.addData(list);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
    }

    public void requestWalletBill(int page, int size, boolean isRefresh, String date) {
        // Cancelling the earlier request keeps a stale reply from writing to the list after a
        // newer one.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (!NetworkUtils.isConnected(this)) {
            stopRefreshing();
            // this.page is the field, which the page parameter shadows. Example: load more from
            // page 2 advances to 3, going offline steps back to 2, and the next load more asks for
            // 3 again. Refreshes and page 1 are left alone.
            if (!isRefresh && this.page > 1) {
                this.page--;
            }
            // Error state 1 is shown only when the list is empty; existing rows stay visible.
            if (adapter.getData().size() == 0) {
                binding.stateView.setViewState(1);
            }
            return;
        }
        disposable = ServiceFactory.getServerService()
                .getWalletBill(page, size, UUID.randomUUID().toString(), System.currentTimeMillis(), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<ArrayList<WalletBill>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<WalletBill>> response) throws Exception {
                        if (ApiResultChecker.isNotNull(response)) {
                            // stopRefreshing reopens the paging, so it runs before a page that may end it
                            stopRefreshing();
                            if (isRefresh) {//刷新数据
                                // An empty refresh sets state 2 without calling replaceData, so
                                // the adapter keeps any earlier rows.
                                if (ApiResultChecker.isEmpty(response.getData())) {
                                    binding.stateView.setViewState(2);
                                } else {
                                    replaceData(response);
                                    binding.stateView.setViewState(0);
                                }
                            } else {//加载更多
                                appendData(response);
                                binding.stateView.setViewState(0);
                            }
                        }
                        // The reply has been handled, so the subscription is released.
                        RxUtils.dispose(disposable);
                    }
                }, throwable -> {
                    // Same page rollback as the offline path; onLoadError then stops the
                    // indicators and sets state 1.
                    if (!isRefresh && this.page > 1) {
                        this.page--;
                    }
                    onLoadError(throwable);
                });
    }
}
