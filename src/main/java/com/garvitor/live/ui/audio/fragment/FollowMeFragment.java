/*
 * Shows the same paged, pull-to-refresh, selectable user list as FollowFragment, but fed by
 * getFollowMe. That endpoint wraps the rows in FollowListData.getFollowMes(), so success handling
 * checks two levels before touching the adapter. initView starts loadData(true), and swipe refresh
 * and load-more go through loadData too. Results return on the main thread to onLoadSuccess or
 * onLoadError, which pick the MultiStateView state from the row count. Taps toggle users in
 * ShareSelectUsersDialog's static selection, which the other list pages share, and tell the
 * attached dialog which pages to redraw.
 */
package com.garvitor.live.ui.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.FollowListData;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.base.recyclerview.view.MultiStateView;
import com.garvitor.live.ui.audio.adapter.FollowMeAdapter;
import com.garvitor.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class FollowMeFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private MultiStateView stateView;
    private RecyclerView recyclerView;
    private FollowMeAdapter adapter;
    /**
     * 1-based number of the last requested page. Refresh resets it to 1, load-more raises it
     * first, and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Subscription of the current request. It is disposed before the next load, after each
     * response and in onDestroyView.
     */
    private Disposable disposable;

    /**
     * Held only in this field, not in the arguments, so it is null after the framework recreates
     * the fragment. onItemClick checks for that.
     */
    private ShareSelectUsersDialog shareDialog;

    public static FollowMeFragment newInstance() {
        FollowMeFragment fragment = new FollowMeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can be chained after newInstance().
     */
    public FollowMeFragment setShareDialog(ShareSelectUsersDialog shareDialog) {
        this.shareDialog = shareDialog;
        return this;
    }

    /**
     * With isRefresh true it fetches page 1 and replaces the rows. Otherwise it fetches the next
     * page of 20 and appends it.
     */
    private void loadData(boolean isRefresh) {
        //没数据显示loading页面
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            // Shows the loading state 3 only for an empty list with no swipe refresh running.
            // Otherwise the rows stay visible (state 0).
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        // Releases the previous subscription so only one request is subscribed at a time.
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        // Runs before the page counter moves, so being offline needs no rollback. It stops both
        // spinners and shows state 1.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            refreshLayout.setRefreshing(false);
            adapter.loadMoreComplete();
            stateView.setViewState(1);
            return;
        }
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Sends the page, a page size of 20, a new random UUID and the current time on every
        // request.
        disposable = ServiceFactory.getServerService()
                .getFollowMe(page, 20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> {
                    onLoadSuccess(isRefresh,
                            apiResponse);
                }, throwable -> {
                    // Only a load-more rolls the page back, so a retry asks for the same page
                    // again: a failed page 3 leaves page at 2. The footer itself is handled in
                    // onLoadError.
                    if (!isRefresh) {
                        page--;
                    }
                    onLoadError(throwable);
                });
    }

    /**
     * Runs once the views exist. It binds the adapter, registers the load-more, refresh and click
     * handlers, then triggers the first load.
     */
    private void initView() {
        adapter = new FollowMeAdapter();
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(SocialApplication
                .getInstance());
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());
        adapter.setOnLoadMoreListener(() -> onLoadMore(), recyclerView);
        refreshLayout.setOnRefreshListener(() -> onRefresh());
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));


        loadData(true);
    }

    /**
     * Declares Exception because it is called from the RxJava Consumer passed to subscribe.
     */
    private void onLoadSuccess(boolean isRefresh, ApiResponse<FollowListData> apiResponse) throws Exception {
        refreshLayout.setRefreshing(false);

        //先刷新
        adapter.loadMoreComplete();
        // Both the wrapper and its getFollowMes() list must pass ApiResultChecker. If either
        // fails, existing rows stay (state 0), or state 1 shows for an empty list.
        if (ApiResultChecker.isValid(apiResponse.getData())) {
            if (ApiResultChecker.isValid(apiResponse.getData().getFollowMes())) {
                // A refresh replaces all rows. On load-more an empty page calls loadMoreEnd and
                // page keeps its raised value, so an empty page 5 leaves page at 5.
                if (isRefresh) {
                    adapter.setNewData(apiResponse.getData().getFollowMes());
                } else {
                    //加载更多
                    if (apiResponse.getData().getFollowMes().size() > 0) {
                        adapter.addData(apiResponse.getData().getFollowMes());
                    } else {
                        //表示没更多了
                        adapter.loadMoreEnd();
                    }
                }
                if (adapter != null) {
                    //展示加载完后的布局
                    if (adapter.getItemCount() > 0) {
                        // The row count after the merge decides the state: 0 when rows exist, 2
                        // when none.
                        stateView.setViewState(0);
                    } else {
                        stateView.setViewState(2);
                    }
                }
            } else {
                //没更多数据
                if (adapter.getItemCount() > 0) {
                    stateView.setViewState(0);
                } else {
                    stateView.setViewState(1);
                }

            }

        } else {
            //没更多数据
            if (adapter.getItemCount() > 0) {
                stateView.setViewState(0);
            } else {
                stateView.setViewState(1);
            }

        }
        // The request is done, so its subscription is released.
        RxUtils.dispose(disposable);
    }

    /**
     * Marks the load-more footer as failed for both refresh and load-more errors. The view state
     * then depends only on whether rows are already shown.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
        //有数据显示内容，没数据显示错误布局
        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            stateView.setViewState(1);
        }
        RxUtils.dispose(disposable);
    }

    private void onLoadMore() {
        loadData(false);
    }

    private void onRefresh() {
        loadData(true);
    }


    /**
     * Toggles the tapped user in the static selection. A new user is added only while fewer than 9
     * are selected, but the row and dialog are refreshed either way.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Uses the fragment's adapter field. The adapter parameter goes unused.
        FollowListData.FollowUser item = (FollowListData.FollowUser) this.adapter.getData()
                .get(i);
        long uid = item.getUserId();
        if (ShareSelectUsersDialog.isSelected(uid)) {
            ShareSelectUsersDialog.removeSelected(uid);
        } else {
            if (ShareSelectUsersDialog.getSelectedUserIds().size() < 9) {
                ShareSelectUsersDialog.addSelected(uid);
            }
        }
        this.adapter.notifyItemChanged(i);
        if (shareDialog != null) {
            shareDialog.refreshUi();
            //通知另外俩页
            shareDialog.notifySelectionChanged(0, uid);
            // This page notifies indices 0 and 2. The other list fragments pass the pairs 0 and 1,
            // and 1 and 2.
            shareDialog.notifySelectionChanged(2, uid);
        }
    }

    /**
     * Outside hook to redraw the row of one user. It is ignored before initView has created the
     * adapter.
     */
    public void setSelectedUserId(long userid) {
        if (adapter == null) return;
        adapter.notifyItemByUserId(userid);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_follow, null);


        // Same layout and view ids as FollowFragment, so the two pages share one XML structure.
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        stateView = view.findViewById(R.id.state_view);
        recyclerView = view.findViewById(R.id.rv_recyclerView);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the request in flight because its callbacks touch the refresh layout, adapter
        // and state view.
        RxUtils.dispose(disposable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView depends on the views found in onCreateView, so the first load starts only from
        // here.
        initView();

    }
}
