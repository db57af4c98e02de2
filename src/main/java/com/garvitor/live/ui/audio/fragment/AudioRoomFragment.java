/*
 * Shows a paged two-column grid of rooms for one topic type, with a banner carousel above it, and
 * opens a room when an item is tapped. loadTopics drives both parts: a refresh or an empty list
 * resets to page 1 and re-requests banners, otherwise it moves to the next page. The overridden
 * view callbacks then pass room lists to the adapter and choose a loading-layout state. Banner
 * data flows from requestBanners to onBannersLoaded to updateBanners, which rebuilds the indicator
 * dots and restarts the auto-scroll timer. Pause, resume and parent visibility toggle the
 * adapter's SVGA flag.
 */
package com.garvitor.live.ui.audio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.api.model.RoomListResponse;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.BannerBinding;
import com.garvitor.live.databinding.FragmentAudioTopicBinding;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.ui.audio.AudioRoomGuard;
import com.garvitor.live.ui.audio.adapter.RankListAdapter;
import com.garvitor.live.ui.audio.adapter.VoiceBannerAdapter;
import com.garvitor.live.ui.audio.contract.TopicListPresenter;
import com.garvitor.live.ui.audio.contract.TopicListView;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.presenter.TopicListPresenterImpl;
import com.garvitor.live.ui.audio.room.RoomExitHelper;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AudioRoomFragment extends BaseFragment2<FragmentAudioTopicBinding, TopicListPresenter, TopicListView> implements TopicListView {

    /**
     * Topic type sent with every list request; it stays 0 unless the "topic_type" argument is
     * present.
     */
    private int topicType = 0;
    /**
     * One-based number of the last requested page; a refresh resets it to 1 and load-more
     * increments it.
     */
    private int pageIndex = 1;
    private RankListAdapter listAdapter;
    private BannerBinding binding;
    private VoiceBannerAdapter bannerAdapter;
    /**
     * Each successful banner response replaces this list outright; its size sets the indicator
     * count, whether scrolling is enabled and the page-to-dot modulo.
     */
    private List<BannerItem> banners = new ArrayList<>();    //轮播图列表
    /**
     * Holds the banner request in flight so it can be disposed when the response arrives or the
     * fragment is destroyed.
     */
    private Disposable bannerDisposable;    //轮播图
    /**
     * Holds the auto-scroll timer; cancelBannerTimer disposes it and sets it to null, so a second
     * call does nothing.
     */
    private Disposable timerDisposable;

    public static AudioRoomFragment newInstance(int topicType) {
        AudioRoomFragment fragment = new AudioRoomFragment();
        Bundle bundle = new Bundle();
        // The key written here is the one initViews reads back.
        bundle.putInt("topic_type", topicType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenterImpl();
    }

    @Override
    public void onMessageEvent(String action) {
        // Other actions are ignored; this one forces a page-1 reload together with a new banner
        // request.
        if ("EVENT_UPDATE_AUDIO_FRAGMENT".equals(action)) {
            loadTopics(true);
        }
    }

    protected void cancelBannerTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onLoadFinished() {
        // Stops the pull-to-refresh spinner first, whatever the outcome, then picks the
        // loading-layout state from the item count.
        viewBinding.refreshLayout.setRefreshing(false);
        if (listAdapter != null) {
            listAdapter.loadMoreComplete();
            // One item is discounted before the test, so the list counts as filled only from two
            // adapter items on: a count of 1 gives 0 and selects state 2, while a count of 5 gives
            // 4 and selects state 0.
            if (listAdapter.getItemCount() - 1 > 0) {
                viewBinding.loadingLayout.setViewState(0);
            } else {
                viewBinding.loadingLayout.setViewState(2);
            }
        }
    }

    @Override
    protected void initViews(View view) {
        // The topic type is read before the grid is built and the first load runs, so page 1
        // already uses it.
        final Bundle args = getArguments();
        if (args != null)
            topicType = args.getInt("topic_type");
        initRecyclerView();
        loadTopics(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_topic;
    }

    @Override
    public void showLoadMoreError() {
        // The failed page is requested again by the next load-more.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Uses the same one-item discount as onLoadFinished: if content is already shown, the
        // error keeps state 0, otherwise state 1 is chosen.
        if (listAdapter.getItemCount() - 1 > 0) {
            viewBinding.loadingLayout.setViewState(0);
        } else {
            viewBinding.loadingLayout.setViewState(1);
        }
    }

    @Override
    public void showRefreshError() {
        if (listAdapter.getItemCount() - 1 > 0) {
            viewBinding.loadingLayout.setViewState(0);
        } else {
            viewBinding.loadingLayout.setViewState(1);
        }
    }

    @Override
    public void showEmptyState() {
        // State 3 is chosen only when no refresh is running and nothing beyond the first item is
        // present; during a refresh state 0 is kept.
        if (!viewBinding.refreshLayout.isRefreshing()
                && (listAdapter.getItemCount() - 1) <= 0) {
            viewBinding.loadingLayout.setViewState(3);
        } else {
            viewBinding.loadingLayout.setViewState(0);
        }
    }

    @Override
    public void onRefreshSuccess(ApiResponse<RoomListResponse> response) {
        listAdapter.setNewData(response.getData().getRoomList());
    }

    @Override
    public void onLoadMoreSuccess(ApiResponse<RoomListResponse> response) {
        if (listAdapter != null) {
            // A null response, null data or an empty room list all take the S() branch; only a
            // non-empty list is passed to g().
            if (response != null && response.getData() != null
                    && response.getData().getRoomList().size() > 0) {
                listAdapter.addData(response.getData().getRoomList());
            } else {
                listAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        updateAdapterVisibility(false);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Every resume reloads page 1 and the banners, so coming back to the fragment always
        // refreshes the list.
        loadTopics(true);
        updateAdapterVisibility(true);
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    private void initRecyclerView() {
        listAdapter = new RankListAdapter();
        // The SVGA flag starts from the current user visibility and is later toggled by
        // updateAdapterVisibility.
        listAdapter.setSvgaEnabled(isUserVisible());
        listAdapter.setEnableLoadMore(false);

        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getFragmentContext(), 2);
        listAdapter.setLoadMoreView(new DividerDecoration());
        listAdapter.bindToRecyclerView(viewBinding.recyclerView);
        viewBinding.recyclerView.setLayoutManager(gridLayoutManager);
        viewBinding.recyclerView.setAdapter(listAdapter);
        // Change animations are turned off because updateAdapterVisibility notifies every item on
        // each pause and resume, and the default cross-fade would make the whole grid flicker. The
        // cast expects the RecyclerView to use a DefaultItemAnimator.
        viewBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        ((DefaultItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        listAdapter.setOnLoadMoreListener(() -> {
            onLoadMore();
        }, viewBinding.recyclerView);
        viewBinding.refreshLayout.setOnRefreshListener(() -> {
            onRefresh();
        });
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        // Runs last because initBinding hands the banner root view to listAdapter, which must
        // already exist.
        initBinding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a banner request still in flight, so its callback cannot reach views after
        // destruction.
        RxUtils.dispose(bannerDisposable);
        cancelBannerTimer();
    }

    private void initBinding() {
        // Inflated without a parent; j() then hands its root to the adapter.
        binding = BannerBinding.inflate(getLayoutInflater(), null, false);
        initBannerPager();
        listAdapter.addHeaderView(binding.getRoot());
    }

    private boolean isParentVisibleToUser() {
        // Walks getParentFragment up to the topmost ancestor; with no parent, this fragment's own
        // visibility decides alone.
        Fragment parentFragment = getParentFragment();
        Fragment fragment = getParentFragment();
        while (fragment != null) {
            parentFragment = fragment;
            fragment = fragment.getParentFragment();
        }

        if (parentFragment != null) {
            // The topmost ancestor's user-visible hint and this fragment's own visibility must
            // both be true.
            return parentFragment.getUserVisibleHint() && this.isUserVisible();
        } else {
            return this.isUserVisible();
        }
    }

    private void onBannerClick(View view, BannerItem item, int position) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_banner_click");
        // Offline taps show a toast and stop before the banner URL is opened, though the analytics
        // event above has already been sent.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(1000);
            return;
        }
        ChatRouter.open(context, item.getUrl());
    }

    private void onLoadMore() {
        loadTopics(false);
    }

    private void onRefresh() {
        loadTopics(true);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_refresh");
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!NetworkUtils.isConnected(context)) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_click_vip");
        }
        EventBus.getDefault().post("FINISH_LIVE");
        // The gender value only changes which analytics events are sent; entry continues the same
        // way in both branches.
        if (AppSettings.getInstance().getUserInfo().getGender() == 1) {
            //VIP用戶
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_click_vip");

        } else {
            //普通用戶
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_vip_show");
            MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_click_nonvip");
        }

        // The guard can stop entry after the click events have already been logged.
        if (!AudioRoomGuard.canEnterRoom(context)) {
            return;
        }
        List<RoomListResponse.RoomItem> roomItemList = adapter.getData();
        // A room still kept (floating) is left before the float is cleared; the room is then opened
        // with the id and name of the item at the tapped position.
        if (FloatViewManager.getInstance().isShowing()) {
            RoomExitHelper.exitRoom(FloatViewManager.getInstance().getRoom());
        }
        FloatViewManager.getInstance().setShowing(false);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_enter_succ");
        AudioRoomActivity.start(context, roomItemList.get(position).getId(), roomItemList.get(position).getName());
    }

    private void updateAdapterVisibility(boolean enable) {
        if (listAdapter != null) {
            listAdapter.setSvgaEnabled(enable);
            // Notifies every item with payload 1, so the adapter can update bound rows from the
            // new flag instead of fully rebinding them.
            listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount(), 1);
        }
    }

    //***************************分割线，处理轮播图相关相关 开始***********************************************************

    private void startBannerTimer() {
        cancelBannerTimer();//停止之前开始新的
        // Built from a 4000 ms value; its values reach onBannerTimerTick, which moves one banner
        // forward, and errors are only printed.
        timerDisposable = Observable.interval(4000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannerTimerTick, Throwable::printStackTrace);
    }

    private void onBannerTimerTick(Long aLong) throws Exception {
        scrollToNextBanner();
    }

    /**
     * 初始化轮播图
     */
    private void initBannerPager() {
        bannerAdapter = new VoiceBannerAdapter();
        binding.bannerPager.setAdapter(bannerAdapter);
        // Starts in the middle of the int range so the page index can be reduced modulo the banner
        // count; 1073741823 % 3 is 0, so three banners start on dot 0.
        binding.bannerPager.setCurrentItem(Integer.MAX_VALUE / 2);
        binding.bannerPager.setClipChildren(false);
        bannerAdapter.setItemClickListener((view, item, position) -> {
            onBannerClick(view, item, position);
        });

        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards the modulo against division by zero while the list is empty.
                if (banners.size() > 0) {
                    selectIndicator(position % banners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 更新轮播图的显示隐藏等效果
     */
    private void updateBanners() {
        // With no banners the pager is hidden and no timer is started.
        if (banners.size() <= 0) {
            binding.bannerPager.setVisibility(View.GONE);
            return;
        }
        binding.bannerPager.setVisibility(View.VISIBLE);
        bannerAdapter.refresh(getActivity(), banners);
        updateBannerIndicators();
        // From two banners on, dots are shown and swiping is allowed; with one, dots are hidden
        // and scrolling is locked, and although the timer still starts, scrollToNextBanner then
        // returns early.
        if (banners != null && banners.size() >= 2) {
            binding.indicatorLayout.setVisibility(View.VISIBLE);
            binding.bannerPager.setScroll(true);
        } else {
            binding.indicatorLayout.setVisibility(View.GONE);
            binding.bannerPager.setScroll(false);
        }
        startBannerTimer();
    }

    private void selectIndicator(int selectedIndex) {
        int childCount = binding.indicatorLayout.getChildCount();
        if (childCount <= 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View child = binding.indicatorLayout.getChildAt(i);
            int indicatorSize = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            // The selected dot takes its size from its drawable through WRAP_CONTENT, every other
            // dot is forced to a 4 dp square, and the selected state lets the selector background
            // change.
            if (selectedIndex == i) {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = indicatorSize;
                params.height = indicatorSize;
            }
            child.setLayoutParams(params);
            child.setSelected(selectedIndex == i);
        }
    }

    /**
     * 更新轮播图指示器的数量
     */
    private void updateBannerIndicators() {
        binding.indicatorLayout.removeAllViews();
        // count is at least 1 here because updateBanners returns on an empty list first, so the
        // modulo below never divides by zero.
        int count = banners.size();
        int currentIndex = binding.bannerPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getActivity());
            int size = DensityUtil.dp2px(4);
            imageView.setBackgroundResource(R.drawable.bg_home_banner_indicator_selector);
            LinearLayout.LayoutParams params;
            // Uses the same page-to-dot mapping as onPageSelected: with current item 7 and 3
            // banners, dot 1 is built larger and selected.
            if (currentIndex % count == i) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(size, size);
            }
            // A 4 dp right margin spaces the dots.
            params.rightMargin = size;

            binding.indicatorLayout.addView(imageView, params);
            imageView.setSelected(currentIndex % count == i);
        }
    }

    /**
     * 直接滑动到下张轮播图
     */
    public void scrollToNextBanner() {
        if (bannerAdapter == null) {
            return;
        }
        if (banners.size() <= 0) {
            return;
        }
        // With fewer than two banners the pager stays where it is.
        if (banners.size() <= 1) {
            return;
        }
        int nextItem = binding.bannerPager.getCurrentItem() + 1;
        // Wraps to page 0 once the next index reaches the adapter's count; for example, current 9
        // with count 10 goes to 0.
        if (nextItem >= bannerAdapter.getCount()) {
            nextItem = 0;
        }
        binding.bannerPager.setCurrentItem(nextItem);
    }

    //请求轮播图列表
    private void requestBanners() {
        // A fresh random UUID and the current time are sent with every request, so no two banner
        // requests carry the same values.
        bannerDisposable = ServiceFactory.getServerService()
                .bannerList(1, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannersLoaded, Throwable::printStackTrace);
    }

    private void onBannersLoaded(ApiResponse response) throws Exception {
        // On failure the current banners are kept; the subscription is disposed either way.
        if (ApiResultChecker.isSuccess(response)) {
            banners.clear();
            // The response data is cast unchecked to a banner list, which replaces the list
            // object.
            banners = (List<BannerItem>) response.getData();
            updateBanners();
        }
        RxUtils.dispose(bannerDisposable);
    }

    //***************************分割线，处理轮播图相关相关 结束***********************************************************

    @Override
    public void onPause() {
        super.onPause();
        // Unlike onFragmentPause, the flag here follows the combined visibility of the topmost
        // ancestor and this fragment.
        updateAdapterVisibility(isParentVisibleToUser());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdapterVisibility(isParentVisibleToUser());
    }

    private void loadTopics(boolean refresh) {
        // Load-more on an empty adapter is treated like a refresh: page 1 plus a new banner
        // request.
        if (refresh || listAdapter.getData().size() == 0) {
            pageIndex = 1;
            requestBanners();    //加载轮播图
        } else {
            // Load-more moves to the next page, for example 1, then 2, then 3, asking for 20 rooms
            // each time.
            pageIndex++;
        }
        // Without a presenter the page number still changes, but no request is sent.
        if (presenter != null) {
            presenter.requestTopics(topicType, AppSettings.getInstance().getCountryId(), pageIndex, 20, refresh);
        }
    }
}
