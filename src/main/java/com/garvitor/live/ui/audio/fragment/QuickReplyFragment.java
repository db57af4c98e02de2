/*
 * Lists quick-reply entries for one tab of a QuickMessageDialog in a three-row horizontal
 * staggered grid. Tapping an entry hands it to the dialog's listener. The tab id travels in the
 * arguments and is read in onViewCreated before initView builds the adapter and starts
 * loadData(true). Tab 0 also listens on EventBus for MessageUpdateEvent and reloads when one
 * arrives. For tab 0 the list always starts with a blank QuickReply. While a reload runs, the
 * shown rows are swapped for that single blank item and saved in previousData, which is put back
 * if the load fails or the device is offline.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.base.recyclerview.view.MultiStateView;
import com.garvitor.live.ui.audio.adapter.QuickReplyAdapter;
import com.garvitor.live.ui.audio.dialog.QuickMessageDialog;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickReplyFragment extends Fragment {
    private MultiStateView stateView;
    private RecyclerView recyclerView;
    private QuickReplyAdapter adapter;
    private int page = 1;
    private Disposable disposable;

    /**
     * Set directly in newInstance rather than through the arguments, so it is null after a
     * framework recreation and clicks are then ignored.
     */
    private QuickMessageDialog dialog;
    /**
     * Defaults to 0 until onViewCreated reads the "tabId" argument. It picks the endpoint's tab,
     * the adapter mode and whether EventBus is used.
     */
    private int tabId = 0;
    /**
     * Snapshot of the rows shown before a tab-0 reload. It is non-null only while that reload is
     * pending, and it is cleared on a valid response or after restoring.
     */
    private List<QuickReply> previousData;

    /**
     * Stores the tab in the arguments so it survives recreation, while the dialog is kept only in
     * the field.
     */
    public static QuickReplyFragment newInstance(QuickMessageDialog dialog, int tabId) {
        QuickReplyFragment fragment = new QuickReplyFragment();
        fragment.dialog = dialog;
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData(boolean isRefresh) {

        // For tab 0 with rows present, the rows are saved once and replaced by a single blank
        // entry. With 5 rows showing, previousData holds those 5 and the list shows 1.
        if (tabId == 0 && adapter.getItemCount() > 0) {
            if (previousData == null) {
                // Taken only when no snapshot is pending, so back-to-back reloads keep the oldest
                // real data rather than the placeholder.
                previousData = new ArrayList<>(adapter.getData());
            }
            List<QuickReply> list = new ArrayList<>();
            list.add(new QuickReply());
            adapter.setNewData(list);
        }
        //没数据显示loading页面
        if (isRefresh && adapter.getItemCount() <= 0) {
            // The loading state 3 appears only on a refresh of an empty list. A tab-0 reload never
            // hits it because the placeholder row already counts.
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // The saved rows go back on screen before state 1 is shown.
            restorePreviousData();
            adapter.loadMoreComplete();
            stateView.setViewState(1);
            return;
        }
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // The request carries a random UUID, the current time and the tab id.
        disposable = ServiceFactory.getServerService()
                .QuickReplyList(UUID.randomUUID().toString(), System.currentTimeMillis(),
                        tabId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> onLoadSuccess(isRefresh, apiResponse), throwable -> onLoadError(throwable));
    }

    /**
     * Gives the snapshot list itself back to the adapter and forgets it, so a second call does
     * nothing.
     */
    private void restorePreviousData() {
        if (previousData != null) {
            adapter.setNewData(previousData);
            previousData = null;
        }
    }

    private void initView() {
        adapter = new QuickReplyAdapter(tabId);
        // With HORIZONTAL orientation the span count of 3 means three rows that scroll sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter.bindToRecyclerView(recyclerView);
        // There is no refresh or load-more listener here. Reloads come from initView and from
        // MessageUpdateEvent.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        loadData(true);
    }

    /**
     * Declares Exception because it runs inside the RxJava Consumer given to subscribe.
     */
    private void onLoadSuccess(boolean isRefresh, ApiResponse<ArrayList<QuickReply>> apiResponse) throws Exception {
        adapter.loadMoreComplete();

        //先刷新
        if (ApiResultChecker.isValid(apiResponse.getData())) {
            // A usable payload replaces the placeholder, so the saved snapshot is no longer
            // needed.
            previousData = null;
            if (isRefresh) {
                if (tabId == 0) {
                    // Tab 0 puts a blank entry first, matching the single placeholder row. If the
                    // server returns 6 replies, the list shows 7.
                    apiResponse.getData().add(0, new QuickReply());
                }
                adapter.setNewData(apiResponse.getData());
            } else {
                //加载更多
                if (apiResponse.getData().size() > 0) {
                    adapter.addData(apiResponse.getData());
                } else {
                    //表示没更多了
                    adapter.loadMoreEnd();
                }
            }
            if (adapter != null) {
                adapter.loadMoreComplete();
                //展示加载完后的布局
                if (adapter.getItemCount() > 0) {
                    stateView.setViewState(0);
                } else {
                    stateView.setViewState(2);
                }
            }
        } else {
            // With an unusable payload the pre-reload rows come back, then state 0 or 1 is chosen
            // by row count.
            restorePreviousData();
            //没更多数据
            if (adapter.getItemCount() > 0) {
                stateView.setViewState(0);
            } else {
                stateView.setViewState(1);
            }
        }

        RxUtils.dispose(disposable);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Restores the saved rows before choosing the state, so a failed tab-0 reload shows the
        // old list instead of the placeholder.
        restorePreviousData();
        //有数据显示内容，没数据显示错误布局
        if (adapter.getItemCount() > 0) {
            stateView.setViewState(0);
        } else {
            stateView.setViewState(1);
        }
        RxUtils.dispose(disposable);
    }


    /**
     * Does nothing when the dialog or its listener is missing. Otherwise it passes the tapped
     * entry with its position.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (dialog == null) return;
        if (dialog.getListener() == null) return;
        QuickReply kefu = adapter.getData().get(i);
        dialog.getListener().onQuickReplySelected(kefu, i);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_reply, null);

        stateView = view.findViewById(R.id.state_view);
        recyclerView = view.findViewById(R.id.rv_recyclerView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RxUtils.dispose(disposable);
        // Only tab 0 registered, so only tab 0 unregisters here.
        if (tabId == 0) {
            EventBus.getDefault().unregister(QuickReplyFragment.this);
        }
    }


    /**
     * Delivered on the main thread, where loadData touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUpdateEvent(MessageUpdateEvent event) {
        loadData(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab must be read before initView, because the adapter is built with it and loadData
        // branches on it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getInt("tabId");
        }
        if (tabId == 0) {
            // Registration happens in onViewCreated and is undone in onDestroyView, matching the
            // view's lifetime.
            EventBus.getDefault().register(QuickReplyFragment.this); //注册
        }
        initView();
    }
}
