/*
 * Shows one room's daily contribution ranking as a paged list with pull-to-refresh and load-more.
 * The room id comes from the arguments and is read in onViewCreated before initViews starts the
 * first load. reload sets the page number, requestData fetches 20 entries for that page, and
 * onDataLoaded or onDataError then updates the adapter and the multi-state view. Tapping a row
 * opens a ProfileDialog for that user, and its selection callbacks are passed on to the listener
 * given through setListener.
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

public class DailyContributionFragment extends Fragment {
    /**
     * View references are looked up in onCreateView and must be set before initViews uses them.
     */
    RecyclerView recyclerView;
    RankAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    MultiStateView stateView;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    long roomId;
    /**
     * Page number starting at 1. A refresh resets it to 1 and each load-more adds one, so three
     * load-mores after a refresh request pages 2, 3 and 4.
     */
    private int page = 1;

    /**
     * Holds the latest request so its handlers and onDestroyView can dispose it.
     */
    private Disposable disposable;
    /**
     * Optional; while it is null, selections made in the profile dialog are dropped.
     */
    private RoomContributionDialog.ContributionListener listener;

    /**
     * The page number is changed before requestData runs, so the request always uses the updated
     * value.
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
     * The room id is stored in the arguments under ROOM_ID. This way it survives recreation of the
     * fragment, which goes through the no-argument constructor.
     */
    public static DailyContributionFragment newInstance(long roomId) {
        DailyContributionFragment fragment = new DailyContributionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_ID", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void requestData(long roomId, boolean isRefresh) {
        // State 3 is shown only for a load with an empty list and no pull-to-refresh spinner.
        // Otherwise state 0 keeps the rows already loaded visible during the request.
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }

        // Page size is fixed at 20, and each call sends a fresh UUID and the current time. The
        // response lambda passes isRefresh on so that onDataLoaded knows which path to take.
        RxUtils.dispose(disposable);
        disposable = ServiceFactory.getServerService().daily(UUID.randomUUID().toString(), System.currentTimeMillis(), roomId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDataLoaded(isRefresh, response), throwable -> onDataError(throwable));
    }

    private void initViews() {
        // The adapter must exist before reload, because requestData reads its item count.
        adapter = new RankAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getAppContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());
        // Reaching the list end calls loadMore and pulling down calls refresh; both go through
        // reload.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        refreshLayout.setOnRefreshListener(() -> refresh());
        adapter.setOnItemClickListener(((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position)));
        reload(true);
    }

    /**
     * A refresh and a load-more hand the data to different adapter calls, and an empty load-more
     * page takes a third, so the path depends on the captured isRefresh. After a passing check,
     * the spinner stops and the state becomes 0 if there are rows or 2 if there are none. The
     * request is disposed whether or not the check passed.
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
                else
                    stateView.setViewState(2);
            }
        } else {
            onDataError(null);
        }
        RxUtils.dispose(disposable);
    }

    /**
     * Rows already loaded stay visible as state 0; an empty list shows state 1. The request is
     * disposed either way.
     */
    private void onDataError(Throwable throwable) throws Exception {
        refreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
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
     * The analytics event is logged first. The tapped row is then looked up by position, and an
     * empty list or a null entry ends the click there.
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
     * Cancel and close both dismiss the dialog, while state and count changes are ignored. Item
     * and detail selections are forwarded only when a listener is set.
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
        // Keeps the three views that initViews wires up later.
        View view = inflater.inflate(R.layout.contribution_view, null);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        stateView = (MultiStateView) view.findViewById(R.id.multiple_view);
        recyclerView = view.findViewById(R.id.base_recycler_view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes an outstanding request so its handlers do not run against views that are gone.
        RxUtils.dispose(disposable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The room id is read before initViews so that the first request uses it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("ROOM_ID");
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_contributes_daily");
        initViews();
    }

    /**
     * Returns this so it can be chained onto newInstance. The listener is kept only in this field,
     * not in the arguments.
     */
    public DailyContributionFragment setListener(RoomContributionDialog.ContributionListener listener) {
        this.listener = listener;
        return this;
    }
}
