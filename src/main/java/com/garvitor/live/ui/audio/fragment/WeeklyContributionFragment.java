/*
 * Shows one room's weekly contribution ranking as a paged list with pull-to-refresh and load-more.
 * onViewCreated reads the room id from the arguments and then calls initViews, which sets up the
 * adapter and triggers the first load. reload picks the page, requestData asks the weekly endpoint
 * for 20 entries, and onDataLoaded or onDataError update the adapter and the multi-state view. A
 * row tap opens a ProfileDialog for that user, and its item and detail selections are passed to
 * the listener set through setListener.
 */
package com.garvitor.live.ui.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ContributionRankItem;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.recyclerview.view.MultiStateView;
import com.garvitor.live.ui.audio.adapter.RankAdapter;
import com.garvitor.live.ui.audio.dialog.ProfileDialog;
import com.garvitor.live.ui.audio.dialog.RoomContributionDialog;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class WeeklyContributionFragment extends Fragment {
    /**
     * These views are assigned in onCreateView and are needed by initViews and the request
     * handlers.
     */
    RecyclerView recyclerView;
    RankAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    MultiStateView stateView;
    /**
     * Left at 0 if the fragment was created without arguments.
     */
    long roomId;
    /**
     * Page number starting at 1. A refresh sets it back to 1 and each load-more increments it; for
     * example, two load-mores after a refresh ask for pages 2 and 3.
     */
    private int page = 1;

    /**
     * May stay null, in which case profile selections are not forwarded.
     */
    private RoomContributionDialog.ContributionListener listener;
    /**
     * The most recent request, disposed by its own handlers or by onDestroyView.
     */
    private Disposable disposable;

    /**
     * The page is updated before the request is built, so requestData always sends the new value.
     */
    private void reload(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        requestData(roomId, isRefresh);
    }

    /**
     * Puts the room id into the arguments under ROOM_ID so it is still available after the
     * fragment is recreated through its no-argument constructor.
     */
    public static WeeklyContributionFragment newInstance(long roomId) {
        WeeklyContributionFragment fragment = new WeeklyContributionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * State 3 appears only when the list is empty and the refresh spinner is not running.
     * Otherwise state 0 leaves any rows already on screen while the request is pending.
     */
    private void requestData(long roomId, boolean isRefresh) {
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        // Asks for 20 entries of the current page with a fresh UUID and the current time.
        // isRefresh travels with the response lambda so onDataLoaded can choose its path.
        RxUtils.dispose(disposable);
        disposable = ServiceFactory.getServerService().weekly(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDataLoaded(isRefresh, response), throwable -> onDataError(throwable));
    }

    private void initViews() {
        // The adapter is built before reload, because requestData reads its item count.
        adapter = new RankAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getAppContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());
        // loadMore and refresh are both thin wrappers over reload, differing only in the isRefresh
        // flag.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        refreshLayout.setOnRefreshListener(() -> refresh());
        adapter.setOnItemClickListener(((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position)));

        reload(true);
    }

    /**
     * With isRefresh set, the data goes to one adapter call. Otherwise a non-empty page goes to
     * another call and an empty page to a third. Once the check passes, refreshing stops and the
     * state becomes 0 for a non-empty list or 2 for an empty one. The request is disposed on every
     * path.
     */
    private void onDataLoaded(boolean isRefresh, ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(response)) {
            // loadMoreComplete reopens the paging, so it runs before a page that may end it
            adapter.loadMoreComplete();
            if (ApiResultChecker.isValid(response)) {
                if (isRefresh) {
                    //清理掉原来的
                    adapter.setNewData((List) response.getData());
                } else {
                    if (((ArrayList) response.getData()).size() > 0) {
                        adapter.addData((Collection) response.getData());
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
            refreshLayout.setRefreshing(false);
            if (adapter != null) {
                if (adapter.getItemCount() > 0)
                    stateView.setViewState(0);
                else {
                    stateView.setViewState(2);
                }
            }
        } else {
            onDataError(null);
        }
        RxUtils.dispose(disposable);
    }

    /**
     * Keeps existing rows visible as state 0 and shows state 1 only when nothing is loaded. The
     * request is disposed in both cases.
     */
    private void onDataError(Throwable throwable) throws Exception {
        refreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            stateView.setViewState(1);
        }

        RxUtils.dispose(disposable);
    }

    private void loadMore() {
        reload(false);
    }

    private void refresh() {
        reload(true);
    }


    /**
     * Logs the analytics event before anything else, then finds the tapped row by position. An
     * empty list or a null entry stops the click there.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_contributes_view_profile");
        List<ContributionRankItem> list = adapter.getData();
        if (list.size() == 0) return;

        ContributionRankItem item = list.get(position);
        if (item == null) return;

        showProfileDialog(roomId, item.getUserId());
    }

    /**
     * Item and detail selections reach listener only when it is set. Cancel and close dismiss the
     * dialog, and the state and count callbacks do nothing.
     */
    private void showProfileDialog(long roomId, long userId) {
        ProfileDialog profileDialog = ProfileDialog.show(getChildFragmentManager(), roomId, userId);
        profileDialog.setListener(new ProfileDialog.ProfileDialogListener() {
            @Override
            public void onItemSelected(long roomId, String name) {
                if (listener != null) {
                    listener.onItemSelected(roomId, name);
                }
            }

            @Override
            public void onItemDetailSelected(long type, String name, String value) {
                if (listener != null) {
                    listener.onItemDetailSelected(type, name, value);
                }
            }

            @Override
            public void onStateChanged(long roomId, int state) {

            }

            @Override
            public void onCancel(long roomId, int state) {
                profileDialog.dismiss();
            }

            @Override
            public void onClose(long roomId, int state) {
                profileDialog.dismiss();
            }

            @Override
            public void onCountChanged(long roomId) {

            }
        });
        profileDialog.showDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores the refresh layout, state view and recycler view for initViews to configure.
        View view = inflater.inflate(R.layout.contribution_view, null);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        stateView = (MultiStateView) view.findViewById(R.id.multiple_view);
        recyclerView = view.findViewById(R.id.base_recycler_view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any request still running so its handlers cannot act on a destroyed view.
        RxUtils.dispose(disposable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The room id must be read before initViews, since the first request is sent from there.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("ROOM_ID");
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_contributes_weekly");
        initViews();
    }

    /**
     * Returns this for chaining after newInstance. The listener exists only in this field and is
     * not stored in the arguments.
     */
    public WeeklyContributionFragment setListener(RoomContributionDialog.ContributionListener listener) {
        this.listener = listener;
        return this;
    }
}
