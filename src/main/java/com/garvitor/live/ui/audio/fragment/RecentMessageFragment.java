/*
 * Lists recent conversations read from the local ConversationStore and lets the user tick them as
 * share recipients. loadData starts the read on TaskExecutor, and loadLocalMessages posts the
 * result back to the main thread. There onLoadSuccess fills the adapter and picks the
 * MultiStateView state. Only a refresh reads the store; a load-more passes an empty list, so the
 * rows always come from one refresh. Taps toggle users in ShareSelectUsersDialog's static
 * selection, shared with the follow pages, and tell the dialog to redraw the matching user there.
 */
package com.garvitor.live.ui.audio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.newmsg.ConversationItem;
import com.cloud.im.data.store.ConversationStore;
import com.cloud.im.ui.executor.TaskExecutor;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.recyclerview.view.MultiStateView;
import com.garvitor.live.ui.audio.adapter.RecentMessageAdapter;
import com.garvitor.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecentMessageFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private MultiStateView stateView;
    private RecyclerView recyclerView;
    private RecentMessageAdapter adapter;
    private int page = 1;
    /**
     * Set through setShareDialog only, so it is null after the framework recreates the fragment
     * and onItemClick then skips the dialog.
     */
    private ShareSelectUsersDialog shareDialog;

    private Disposable disposable;

    public static RecentMessageFragment newInstance() {
        RecentMessageFragment fragment = new RecentMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public RecentMessageFragment setShareDialog(ShareSelectUsersDialog shareDialog) {
        this.shareDialog = shareDialog;
        return this;
    }

    /**
     * Handles both refresh and load-more. The isRefresh flag is passed on to the background read,
     * which decides whether the store is queried.
     */
    private void loadData(boolean isRefresh) {
        //没数据显示loading页面
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            // Shows the loading state 3 only when the list is empty and no swipe refresh is in
            // progress.
            stateView.setViewState(3);
        } else {
            stateView.setViewState(0);
        }
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Store access runs on the TaskExecutor, and the results come back through a handler of
        // the main thread.
        TaskExecutor.getInstance().execute(
                () -> loadLocalMessages(isRefresh));
    }

    /**
     * Called from onViewCreated after the views are bound. It wires the adapter and handlers, then
     * starts the first read.
     */
    private void initView() {
        adapter = new RecentMessageAdapter();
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
     * Runs on the main thread through the Handler post. It stops the spinner and footer before
     * merging the rows.
     */
    private void onLoadSuccess(List<ConversationItem> items, boolean isRefresh) {
        refreshLayout.setRefreshing(false);
        //先刷新
        adapter.loadMoreComplete();
        // A refresh replaces every row. On load-more an empty list calls loadMoreEnd, and the row
        // count then picks state 0 or 2.
        if (ApiResultChecker.isValid(items)) {
            if (isRefresh) {
                adapter.setNewData(items);
            } else {
                //加载更多
                if (items.size() > 0) {
                    adapter.addData(items);
                } else {
                    //表示没更多了
                    adapter.loadMoreEnd();
                }
            }
            if (adapter != null) {
                //展示加载完后的布局
                if (adapter.getItemCount() > 0) {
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
        RxUtils.dispose(disposable);
    }

    /**
     * Runs on TaskExecutor. A refresh reads conversations from ConversationStore, and a load-more
     * keeps the empty list.
     */
    private void loadLocalMessages(boolean refresh) {
        List<ConversationItem> list = new ArrayList<>();
        if (refresh) {
            list = ConversationStore.getInstance().getConversations(0L);
        }
        // Copied into a final local because the posted lambda can only capture effectively final
        // variables, and list is reassigned above.
        List<ConversationItem> finalList = list;
        // Posting to the main looper moves the result back to the UI thread before views are
        // touched.
        new Handler(Looper.getMainLooper()).post(() -> {
            onLoadSuccess(finalList, refresh);
        });

    }

    private void onLoadMore() {
        loadData(false);
    }

    private void onRefresh() {
        loadData(true);
    }


    /**
     * Toggles the conversation's user in the shared selection. Adding stops at 9 selected users,
     * while removing is always allowed.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ConversationItem item = (ConversationItem) this.adapter.getData().get(i);
        // The selection is keyed by the conversation's userId, so the same person ticked on a
        // follow page shows as selected here too.
        long uid = item.userId;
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
            // Notifies dialog pages 1 and 2. Each list fragment passes the two indices other than
            // the one it skips.
            shareDialog.notifySelectionChanged(1, uid);
            shareDialog.notifySelectionChanged(2, uid);
        }
    }


    /**
     * Redraws one user's row when the selection changes on another page. It does nothing before
     * the adapter exists.
     */
    public void setSelectedUserId(long userid) {
        if (adapter == null) return;
        adapter.notifyItemByUserId(userid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the follow layout, so the same swipe layout, state view and list ids are found
        // below.
        View view = inflater.inflate(R.layout.fragment_follow, null);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        stateView = view.findViewById(R.id.state_view);
        recyclerView = view.findViewById(R.id.rv_recyclerView);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(disposable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the list setup and first read once onCreateView has bound the views.
        initView();
    }
}
