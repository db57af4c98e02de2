/*
 * Shows nearby users in a two-column grid, fetched page by page through the presenter, and can mix
 * native ads into the list. The first fetch starts on the first visible call. `loadNearbyUsers`
 * answers through `onFirstPageLoaded`, `onNextPageLoaded` or `onLoadEmpty`, and every page passes
 * through `filterNew` so a user id appears once. When ads are enabled, an `AdWrapperAdapter` wraps
 * the user adapter and becomes the RecyclerView's adapter, so view positions must be mapped back
 * to data positions. Say-hi and chat events mark a user as greeted and show a success dialog that
 * opens the chat.
 */
package com.garvitor.live.ui.home.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.ImMessage;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.AdWrapperAdapter;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.databinding.FragmentNearbyBinding;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.helper.LiveStateManager;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.ui.home.adapter.NearbyVoiceAdapter;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.event.MediaEvent;
import com.garvitor.live.ui.event.NearbySayHiEvent;
import com.garvitor.live.ui.nearby.contract.NearbyPresenter;
import com.garvitor.live.ui.nearby.contract.NearbyView;
import com.garvitor.live.ui.nearby.presenter.NearbyPresenterImpl;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class NearbyFragment extends BaseFragment2<FragmentNearbyBinding, NearbyPresenter, NearbyView> implements NearbyView {
    /**
     * Last page number requested, starting at 1; `onLoadEmpty` steps it back so a failed page is
     * asked for again.
     */
    private int page = 1;
    private NearbyVoiceAdapter adapter;
    /**
     * Sum of vertical scroll deltas since the list last went idle; downward scrolling adds, upward
     * subtracts.
     */
    private int scrollDistance;
    /**
     * User ids already placed in the list across pages; cleared only by a refresh.
     */
    private Set<Long> shownIds = new HashSet<>();
    private AdWrapperAdapter adsAdapter;
    /**
     * Besides ads, this flag gates the first page request; it is reset in `onDestroyView` so a
     * recreated view loads again.
     */
    private boolean adsLoaded;

    /**
     * Reads `adapter`, so it needs `setupRecyclerView` to have run; with no presenter the page
     * counter is left unchanged.
     */
    private void requestPage(boolean isRefresh) {
        if (presenter == null) {
            return;
        }
        // Example: after page 2 loaded, a load-more asks for page 3 with size 20; a refresh or an
        // empty list goes back to page 1.
        if (isRefresh || adapter.getData().size() == 0) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadNearbyUsers(page, 20, isRefresh);
    }

    /**
     * Keeps the server order and drops ids seen before, including repeats inside the same list,
     * because ids are added to the set as they pass. Example: shownIds {5}, list [5, 7, 7] gives
     * [7] and leaves shownIds {5, 7}.
     */
    private List<NearbyUser> filterNew(List<NearbyUser> list, boolean isRefresh) {
        List<NearbyUser> newList = new ArrayList<>();
        if (isRefresh) shownIds.clear(); // Clear on refresh
        for (NearbyUser user : list) {
            if (!shownIds.contains(user.getUserId())) {
                newList.add(user);
                shownIds.add(user.getUserId());
            }
        }
        return newList;
    }

    /**
     * Must run after the user adapter exists, since the wrapper takes it as its source; when ads
     * are skipped, the plain adapter stays attached.
     */
    private void setupAds() {
        if (AdManager.shouldSkipAds()) return;
        
        if (shouldShowAds()) {
            adsAdapter = new AdWrapperAdapter(context, adapter, AdUnitIds.adSlotY);
            adsAdapter.setLimitAction((int) AppSettings.getInstance().getAdNativeNearbyWholeClickable());
            adsAdapter.setShowRate((int) AppSettings.getInstance().getNearbyNativeBannerRate());
            adsAdapter.setAdFrequency(R.layout.item_ads_native2);
            binding.recyclerView.setAdapter(adsAdapter);
        }
    }

    private void setupRecyclerView() {
        adapter = new NearbyVoiceAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());

        GridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getHostContext(), 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // With the wrapper attached, positions are wrapper positions, so it is asked about view
        // types; the footer and ad rows fill both columns, users take one.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 546 is the load-more footer view type; it spans the full row
                if (adsAdapter != null) {
                    if (adsAdapter.getItemViewType(position) == 546) {
                        return 2;
                    }
                    if (adsAdapter != null && adsAdapter.isAdPosition(position)) {
                        return 2;
                    }
                    return 1;
                }
                
                if (adapter != null && adapter.getItemViewType(position) == 546) {
                    return 2;
                }
                return 1;
            }
        });

        // Turns off change animations so payload updates from `notifyItemChanged` rebind in place
        // without a cross-fade.
        binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
        binding.swipeRefresh.setOnRefreshListener(() -> refreshData());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: on a 2000 px screen the threshold is 400 px, so stopping after 450
                    // px in either direction rebinds the list; smaller scrolls only reset the
                    // counter.
                    if (Math.abs(scrollDistance) > DensityUtil.getScreenHeight() * 0.20) {
                        refreshAdapter();
                    }
                    scrollDistance = 0;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
            }
        });
        
        setupAds();
    }

    private void loadMore() {
        requestPage(false);
    }

    private void refreshData() {
        requestPage(true);
    }

    /**
     * All four checks must pass: a context, gender other than 1, the banner switch set to 1, and
     * today's count not above the limit, so a count equal to the limit still shows ads.
     */
    private boolean shouldShowAds() {
        return context != null &&
                AppSettings.getInstance().getUserInfo().getGender() != 1 &&
                AppSettings.getInstance().getNearbyNativeBannerShow() == 1
                && AppSettings.getInstance().getNearbyNativeBannerToday() <= AppSettings.getInstance().getNearbyNativeBannerLimit();
    }


    private void stopTracking() {
        LiveStateManager.getInstance().stopTracking();
    }

    /**
     * refresh adapter data
     */
    private void refreshAdapter() {
        // Restarts live-state tracking before rebinding, so rows bound afresh see tracking active;
        // it is called after long scrolls, on pause and when hidden.
        LiveStateManager.getInstance().startTracking();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected NearbyPresenter createPresenter() {
        return new NearbyPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    /**
     * Ends both the pull-to-refresh spinner and the adapter's pending load-more state.
     */
    @Override
    public void finishRefresh() {
        binding.swipeRefresh.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView(View view) {
        setupRecyclerView();
    }

    @Override
    public void showLoading() {
        ToastUtils.show(false, AppUtils2.getString(R.string.state_loading), 0);
    }

    @Override
    public void onFirstPageLoaded(ApiResponse<ArrayList<NearbyUser>> body) {
        ArrayList<NearbyUser> list = body.getData();
        // A null or empty first page leaves the current rows and `shownIds` as they were.
        if (list != null && list.size() > 0) {
            adapter.setNewData(filterNew(list, true));
        }
    }

    @Override
    public void onNextPageLoaded(ApiResponse<ArrayList<NearbyUser>> body) {
        ArrayList<NearbyUser> list = body.getData();
        if (list != null && list.size() > 0) {
            List<NearbyUser> filtered = filterNew(list, false);
            // A page that holds only users already shown counts as the end of the list, just like
            // an empty page; `page` is not rolled back here.
            if (filtered.size() > 0) {
                adapter.addData(filtered);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ads are paused while the tab is hidden and resumed in `onVisible`.
        refreshAdapter();
        if (adsAdapter != null) {
            adsAdapter.setAdsEnabled(false);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "tab_nearby");
        // True on the first visible call after the view is created, so the first page request and
        // ad loading happen once per view.
        if (!adsLoaded) {
            requestPage(true);
            adsLoaded = true;
            if (adsAdapter != null) {
                adsAdapter.loadAds();
            }
        }
        if (adsAdapter != null) {
            adsAdapter.setAdsEnabled(true);
        }
    }

    @Override
    public void onLoadEmpty() {
        // Never lets the counter go below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void onDestroyView() {
        // Destroying and nulling the wrapper makes the span lookup and event handlers fall back to
        // the plain adapter; clearing `adsLoaded` makes the next visible call fetch again.
        super.onDestroyView();
        stopTracking();
        if (adsAdapter != null) {
            adsAdapter.destroy();
            adsAdapter = null;
        }
        adsLoaded = false;
    }

    @Subscribe
    public void onEvent(NearbySayHiEvent event) {
        if (event != null) {
            // The position comes from the RecyclerView, so with ads it counts ad rows and must be
            // mapped to a data index before reading the list.
            int position = event.getPosition();
            long userId = event.getUserId();
            ImMessage message = event.getMessage();
            
            if (adsAdapter != null && adapter != null) {
                int originalPos = adsAdapter.getOriginalPosition(position);
                NearbyUser model = (NearbyUser) adapter.getData().get(originalPos);
                model.setIsSayHi(1);
                // The "payload" argument asks for a partial rebind of that row rather than a full
                // one.
                adsAdapter.notifyItemChanged(position, "payload");
            } else if (adapter != null) {
                NearbyUser model = (NearbyUser) adapter.getData().get(position);
                model.setIsSayHi(1);
                adapter.notifyItemChanged(position, "payload");
            }

            // The say-hi is logged to two separate trackers with the same event name.
            EventTracker.getInstance().logEvent("sayhi");
            com.garvitor.live.firebase.EventTracker.getInstance().logEvent("sayhi");

            // The dialog's action opens the chat with the greeted user and the message carried by
            // the event.
            ToastUtils.showDialog(true, AppUtils2.getContext().getString(R.string.send_greet_success), AppUtils2.getContext().getString(R.string.send_success_content), R.drawable.pop_success, v -> IMChatActivity.start(SocialApplication.getAppContext(), userId, message));
        }
    }

    @Subscribe
    public void onMediaEvent(MediaEvent event) {
        if (event != null) {
            if (adapter != null) {
                // The event position goes straight to the plain adapter with no ad-position
                // mapping.
                adapter.notifyItemChanged(event.getPosition());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rebinds the list and restarts tracking whenever the fragment pauses.
        refreshAdapter();
    }

    @Subscribe
    public void onEvent(ChatEvent event) {
        // Only chat events of type 1001 are handled; they mark the user as greeted like a say-hi,
        // but log no analytics.
        if (event != null && event.getType() == 1001) {
            int position = event.getPosition();
            long userId = event.getUserId();
            ImMessage message = event.getMessage();
            
            if (adsAdapter != null) {
                if (adsAdapter != null && adapter != null) {
                    // Same mapping as the say-hi handler: wrapper position to data index before
                    // the row is changed.
                    int originalPos = adsAdapter.getOriginalPosition(position);
                    NearbyUser model = (NearbyUser) adapter.getData().get(originalPos);
                    model.setIsSayHi(1);
                    adsAdapter.notifyItemChanged(position, "payload");
                }
            } else if (adapter != null) {
                NearbyUser model = (NearbyUser) adapter.getData().get(position);
                model.setIsSayHi(1);
                adapter.notifyItemChanged(position, "payload");
            }

            ToastUtils.showDialog(true, AppUtils2.getContext().getString(R.string.send_greet_success), AppUtils2.getContext().getString(R.string.send_success_content), R.drawable.pop_success, v -> IMChatActivity.start(SocialApplication.getAppContext(), userId, message));
        }
    }
}
