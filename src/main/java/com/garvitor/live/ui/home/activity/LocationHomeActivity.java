/*
 * Shows nearby users in a two-column paged grid with pull-to-refresh and load-more.
 * LocationListPresenter is asked for pages of 20. Its results come back through onDataLoaded
 * and onMoreDataLoaded, and onRequestComplete ends both refresh and load-more. Scroll distance is summed
 * between idle states; a long enough scroll, or leaving the screen, flushes LiveStateManager and
 * redraws the list, and onDestroy releases it. Say-hi and chat events mark a row as greeted and
 * open a dialog that leads to the chat screen.
 */
package com.garvitor.live.ui.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.ImMessage;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.databinding.SwipeRecyclerBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.helper.LiveStateManager;
import com.garvitor.live.ui.discover.LocationListPresenter;
import com.garvitor.live.ui.home.adapter.NearbyVoiceAdapter;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.event.MediaEvent;
import com.garvitor.live.ui.event.NearbySayHiEvent;
import com.garvitor.live.ui.discover.contract.LocationListContract;
import com.garvitor.live.ui.discover.contract.LocationListView;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class LocationHomeActivity extends BaseMvpActivity<SwipeRecyclerBinding, LocationListContract, LocationListView>
        implements LocationListView {

    private NearbyVoiceAdapter adapter;
    /**
     * One-based page index of the last page loaded.
     */
    private int page = 1;
    /**
     * One-based page index of the page most recently asked for.
     */
    private int requestedPage = 1;
    /**
     * Net vertical scroll in pixels since the list last became idle. Scrolling up subtracts.
     */
    private int scrollY;

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void initViews() {
        setupToolbar();
        binding.icon.setOnClickListener(view -> onBackClick(view));
        setupList();
        loadPage(true);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_nearby_page_show");
    }

    private void loadPage(boolean isRefresh) {
        // A refresh, or an empty list, restarts at page 1. Otherwise the next page is asked for, for
        // example 4 after 3, and the page moves forward once it arrives.
        if (isRefresh || adapter.getData().size() == 0) {
            page = 1;
            requestedPage = 1;
        } else {
            requestedPage = page + 1;
        }
        // Asks for 20 users per page, and passes whether the page is added, so the result is routed to
        // replace or append.
        presenter.getLocationList2(requestedPage, 20, !isRefresh);
    }

    private void setupList() {
        adapter = new NearbyVoiceAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());
        // Two columns per row.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getApplicationContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Change animations are turned off so that payload updates from the event handlers redraw
        // a row without flashing.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The callback given here calls loadMore, which asks for the next page.
        adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(() -> refresh());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The threshold is 20% of screen height. On a 2000 px screen, a net scroll
                    // over 400 px flushes. Because the sum is signed, scrolling down 500 and back
                    // up 500 nets 0 and does not flush.
                    if (Math.abs(scrollY) > DensityUtil.getScreenHeight() * 0.2) {
                        flushStats();
                    }
                    // Resets on every idle, so each gesture is measured on its own.
                    scrollY = 0;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
            }
        });
    }

    private void loadMore() {
        loadPage(false);
    }

    private void refresh() {
        loadPage(true);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void releaseTracker() {
        LiveStateManager.getInstance().release();
    }

    private void flushStats() {
        LiveStateManager.getInstance().flush();
        // Guards against a call before setupList has created the adapter.
        RecyclerView.Adapter current = adapter;
        if (current != null) {
            // Redraws every row after the flush so rows re-read the updated state.
            current.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hiyo_swipe_recycler;
    }

    @Override
    protected LocationListContract createPresenter() {
        return new LocationListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_nearby_return");

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRequestComplete() {
        // Stops the pull-to-refresh spinner. The same call ends both kinds of load.
        binding.refreshLayout.setRefreshing(false);
        BaseQuickAdapter current = adapter;
        if (current != null) {
            current.loadMoreComplete();
        }
    }

    @Override
    public void showErrorState() {
        ToastUtils.showToast(1000);
    }

    /**
     * Nothing changes on an empty result, so the rows already shown stay.
     */
    @Override
    public void showEmptyState() {
    }

    @Override
    public void onDataLoaded(ApiResponse<ArrayList<NearbyUser>> ids) {
        ArrayList<NearbyUser> list = ids.getData();
        // An empty refresh leaves the existing rows in place rather than clearing them.
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
        }
    }

    @Override
    public void onMoreDataLoaded(ApiResponse<ArrayList<NearbyUser>> ids) {
        ArrayList<NearbyUser> list = ids.getData();
        // A non-empty page is appended. A missing or empty page goes to S instead.
        if (list != null && list.size() > 0) {
            adapter.addData(list);
            page = requestedPage;
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases LiveStateManager after the superclass teardown.
        releaseTracker();
    }

    /**
     * Event-bus subscriber. The event's position indexes the adapter's data directly. The row is
     * marked as greeted and redrawn with a "payload" partial update, and the dialog's button opens
     * the chat for the event's conversation and message.
     */
    @Subscribe
    public void onEvent(NearbySayHiEvent event) {
        if (event != null) {
            int position = event.getPosition();
            long conversationId = event.getConversationId();
            ImMessage message = event.getMessage();
            if (adapter != null) {
                adapter.getData().get(position).setIsSayHi(1);
                adapter.notifyItemChanged(position, "payload");
            }
            // Both trackers record the say-hi.
            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
            EventTracker.getInstance().logEvent("sayhi");
            ToastUtils.showDialog(true,
                    AppUtils2.getAppContext().getString(R.string.sayhi_success),
                    AppUtils2.getAppContext().getString(R.string.hiyo_impression_msg),
                    R.drawable.imd_chat,
                    v -> {
                        IMChatActivity.start(SocialApplication.getInstance(), conversationId, message);
                    });
        }
    }

    @Subscribe
    public void onMediaEvent(MediaEvent event) {
        if (event != null) {
            RecyclerView.Adapter current = adapter;
            if (current != null) {
                current.notifyItemChanged(event.getPosition());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flushes whenever the screen leaves the foreground, however far the list was scrolled.
        flushStats();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(SocialApplication.getInstance(), "tab_nearby");
    }

    @Subscribe
    public void onEvent(ChatEvent event) {
        if (event != null) {
            // Only type 1001 is handled; any other type is ignored. It repeats the say-hi handling
            // without the tracking calls.
            if (event.getType() == 1001) {
                int position = event.getPosition();
                long uid = event.getConversationId();
                ImMessage message = event.getMessage();
                if (adapter != null) {
                    adapter.getData().get(position).setIsSayHi(1);
                    adapter.notifyItemChanged(position, "payload");
                }
                ToastUtils.showDialog(true,
                        AppUtils2.getAppContext().getString(R.string.sayhi_success),
                        AppUtils2.getAppContext().getString(R.string.hiyo_impression_msg),
                        R.drawable.imd_chat,
                        v -> {
                            IMChatActivity.start(SocialApplication.getInstance(), uid, message);
                        });
            }
        }
    }
}
