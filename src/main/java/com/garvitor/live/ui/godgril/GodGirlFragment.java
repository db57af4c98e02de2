/*
 * Shows a country-filtered feed in a two-column grid, with an auto-sliding banner at the top and,
 * unless ads are disabled, ad rows mixed into the list. onViewCreated builds the list, banner and
 * ad wrapper, then loads the first page either at once or on first visibility. loadFeed sends page
 * requests to the presenter and re-requests banners on refresh, and the presenter answers through
 * the GodGrilView callbacks. Those callbacks drop items already seen before handing them to
 * feedAdapter, and choose the state layout view from the adapter's list size.
 */
package com.garvitor.live.ui.godgril;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.AdWrapperAdapter;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.api.model.feed.GodGrilItem;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.base.recyclerview.view.EmptyView;
import com.garvitor.live.base.recyclerview.view.ErrorView;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.BannerBinding;
import com.garvitor.live.databinding.GodGirlBinding;
import com.garvitor.live.ui.audio.adapter.VoiceBannerAdapter;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.godgril.adapter.GodGrilAdapter;
import com.garvitor.live.ui.godgril.contract.GodGrilPresenter;
import com.garvitor.live.ui.godgril.contract.GodGrilView;
import com.garvitor.live.ui.godgril.presenter.GodGrilPresenterImpl;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class GodGirlFragment extends BaseFragment2<GodGirlBinding, GodGrilPresenter, GodGrilView> implements GodGrilView {

    /**
     * Binding of the banner header, kept apart from mDataBind, which is the fragment's own layout.
     */
    private BannerBinding binding;
    /**
     * Holds at most one banner ticker, because startBannerTimer disposes the old one before it
     * stores a new one.
     */
    private Disposable tickerDisposable;
    private Disposable bannerDisposable;
    private String nationName;
    private boolean loadDataOnInit;
    private GodGrilAdapter feedAdapter;
    private AdWrapperAdapter adAdapter;
    /**
     * Page number sent to the presenter: reset to 1 on refresh or when the list is empty, and
     * raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Makes sure the first load runs only once, from either onViewCreated or onVisible.
     */
    private boolean initialLoadDone;
    private VoiceBannerAdapter bannerAdapter;
    private List<BannerItem> banners = new ArrayList<>();
    /**
     * Ids shown since the last refresh, kept so later pages never add the same item twice.
     */
    private Set<Long> seenIds = new HashSet<>();

    /**
     * Keeps incoming items in order and drops any whose id is in seenIds or earlier in the same
     * batch. For example, with seenIds {5, 7} and incoming ids [7, 9, 9] on load-more, the result
     * is [9] and seenIds becomes {5, 7, 9}.
     */
    private List<GodGrilItem> dedupeItems(List<GodGrilItem> incoming, boolean isRefresh) {
        List<GodGrilItem> result = new ArrayList<>();
        // On refresh the whole list is replaced, so earlier ids must not filter the new first
        // page.
        if (isRefresh) {
            seenIds.clear();
        }
        for (GodGrilItem item : incoming) {
            if (!seenIds.contains(item.getId())) {
                result.add(item);
                seenIds.add(item.getId());
            }
        }
        return result;
    }


    /**
     * Must run after feedAdapter exists, because the banner root is passed to feedAdapter at the
     * end.
     */
    private void initBanner() {
        binding = BannerBinding.inflate(getLayoutInflater(), null, false);
        binding.bannerPager.setVisibility(View.GONE);
        bannerAdapter = new VoiceBannerAdapter();
        binding.bannerPager.setAdapter(bannerAdapter);
        // Starting in the middle lets the modulo below map any pager position to a banner index.
        // For example, with 3 banners, position 1073741823 % 3 gives index 0.
        binding.bannerPager.setCurrentItem(Integer.MAX_VALUE / 2);
        binding.bannerPager.setClipChildren(false);
        bannerAdapter.setItemClickListener((view, item, position) -> onBannerClick(view, item, position));
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // not used
            }

            @Override
            public void onPageSelected(int i) {
                // Guards the modulo against division by zero while no banners are loaded.
                if (banners.size() > 0) {
                    updateIndicatorSelection(i % banners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // not used
            }
        });
        feedAdapter.addHeaderView(binding.getRoot());
    }

    /**
     * Wraps feedAdapter and replaces it as the RecyclerView's adapter. With ads disabled the
     * recycler keeps feedAdapter, and adAdapter stays null, which the span lookup and visibility
     * hooks check for.
     */
    private void initAds() {
        if (AdManager.shouldSkipAds()) return;
        adAdapter = new AdWrapperAdapter(mContext, feedAdapter, AdUnitIds.adSlotZ);
        adAdapter.setFirstAdPosition(1);
        adAdapter.setLimitAction((int) AppSettings.getInstance().getAdConfig().getStarNativeHoleClickable());
        adAdapter.setShowRate((int) AppSettings.getInstance().getAdConfig().getStarNativeRate());
        adAdapter.setAdFrequency(R.layout.adsy_item_z);
        mDataBind.recyclerView.setAdapter(adAdapter);
    }

    /**
     * Rebuilds one dot per banner. The dot at the pager's current index gets WRAP_CONTENT size and
     * the others a 4dp square, all with a 4dp right margin. It is only called from
     * updateBannerView when banners is non-empty, so the modulo never divides by zero.
     */
    private void updateBannerIndicators() {
        binding.indicatorLayout.removeAllViews();
        int count = banners.size();
        int currentPosition = binding.bannerPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getActivity());
            int width = DensityUtil.dp2px(4);
            iv.setBackgroundResource(R.drawable.group_choice_item_bg);
            int curIndex = currentPosition % count;
            LinearLayout.LayoutParams ps;
            if (curIndex == i) {
                ps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                ps = new LinearLayout.LayoutParams(width, width);
            }
            ps.rightMargin = width;
            binding.indicatorLayout.addView(iv, ps);
            iv.setSelected(curIndex == i);
        }
    }

    /**
     * The order matters: the adapter and layout manager come first, then the banner header (which
     * needs feedAdapter), then the ad wrapper (which wraps feedAdapter and takes over as the
     * recycler's adapter).
     */
    private void initList() {
        feedAdapter = new GodGrilAdapter();
        feedAdapter.setEnableLoadMore(false);
        GridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);
        feedAdapter.setLoadMoreView(new DividerDecoration());
        feedAdapter.bindToRecyclerView(mDataBind.recyclerView);
        mDataBind.recyclerView.setLayoutManager(gridLayoutManager);
        mDataBind.recyclerView.setAdapter(feedAdapter);
        ((DefaultItemAnimator) mDataBind.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mDataBind.recyclerView.getItemAnimator().setChangeDuration(0);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view types 546 and 273 take the full row
                if (adAdapter != null) {
                    if (adAdapter.getItemViewType(position) == 546 || adAdapter.getItemViewType(position) == 273) {
                        // A span size of 2 fills the full row of this 2-column grid. Other items
                        // take one column each.
                        return 2;
                    }
                    return adAdapter != null && adAdapter.isAdPosition(position) ? 2 : 1;
                }
                if (feedAdapter != null && (feedAdapter.getItemViewType(position) == 546
                        || feedAdapter.getItemViewType(position) == 273)) {
                    return 2;
                }
                return 1;
            }
        });
        feedAdapter.setOnLoadMoreListener(() -> onLoadMore(), mDataBind.recyclerView);
        mDataBind.refreshLayout.setOnRefreshListener(() -> onRefresh());
        feedAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mDataBind.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initBanner();
        initAds();
    }


    /**
     * The click is logged before the network check, so offline taps are counted too. When offline,
     * a toast is shown and the URL is not opened.
     */
    private void onBannerClick(View v, BannerItem item, int position) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_banner_click");
        if (!NetworkUtils.isConnected(mContext)) {
            ToastUtils.showToast(1000);
            return;
        }
        ChatRouter.open(mContext, item.getUrl());
    }


    private void onLoadMore() {
        loadFeed(false);
    }

    private void onRefresh() {
        loadFeed(true);
    }

    /**
     * The bounds check rejects positions outside the list that feedAdapter.getData() returns before any
     * item is read.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= feedAdapter.getData().size()) return;
        List<GodGrilItem> result = feedAdapter.getData();
        final GodGrilItem chatAvListItemDto = result.get(position);
        Map<String, String> mapAttribute = new HashMap<>();
        mapAttribute.put("country", chatAvListItemDto.getCountry());
        MobclickAgent.onEvent(mContext, "", mapAttribute);
        if (result.size() == 0) return;
        if (chatAvListItemDto == null) {
            return;
        }

        // DensityUtil.shouldPassCover chooses between two start methods. One also passes the
        // item's avatar as a one-element cover array. Both pass the id, the position and 1003.
        if (chatAvListItemDto.getAvatar() != null) {
            DetailsActivity.startWithPhotos(SocialApplication.getAppContext(), chatAvListItemDto.getId(), position, new String[]{chatAvListItemDto.getAvatar()}, 1003);
        } else {
            DetailsActivity.startSimple(SocialApplication.getAppContext(), chatAvListItemDto.getId(), position, 1003);
        }
    }


    /**
     * The response data replaces the banners list with an unchecked cast, and the view is rebuilt
     * from it. On a failed result the old banners stay.
     */
    private void onBannersLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isSuccess(response)) {
            banners.clear();
            banners = (List) response.getData();
            updateBannerView();
        }
        RxUtils.dispose(bannerDisposable);
    }

    private void onBannersError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(bannerDisposable);
    }

    /**
     * Empty retry and error retry do the same thing: a refresh, only when the host context reports
     * a network connection.
     */
    private void onEmptyRetry() {
        if (NetworkUtils.isConnected(getHostContext())) {
            loadFeed(true);
        }
    }

    private void onErrorRetry() {
        if (NetworkUtils.isConnected(getHostContext())) {
            loadFeed(true);
        }
    }


    private void onBannerTick(Long aLong) throws Exception {
        slideBanner();
    }

    /**
     * The argument keys written here are read back in onViewCreated. A fragment created without
     * these arguments gets a null nationName and skips the load at creation.
     */
    public static GodGirlFragment newInstance(String param1, boolean loadData) {
        Bundle args = new Bundle();
        GodGirlFragment fragment = new GodGirlFragment();
        args.putString("nation_name", param1);
        args.putBoolean("load_data_on_init", loadData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.godgirl;
    }


    /**
     * A random id and the current time are sent with each banner request. The Disposable is kept
     * so the result and error handlers can dispose it.
     */
    private void requestBanners() {
        bannerDisposable = ServiceFactory.getServerService()
                .bannerList(2, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannersLoaded, this::onBannersError);
    }

    @Override
    protected GodGrilPresenter createPresenter() {
        return new GodGrilPresenterImpl();
    }

    /**
     * State view 2 is the empty view and state view 1 is the error view. If the empty view is
     * missing, the method returns before the error view's retry listener is set.
     */
    private void initStateViews() {
        EmptyView emptyView = (EmptyView) mDataBind.stateLayout.getStateView(2);
        if (emptyView == null) {
            return;
        }
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(() -> onEmptyRetry());
        ErrorView errorView = (ErrorView) mDataBind.stateLayout.getStateView(1);
        errorView.setOnRetryListener(() -> onErrorRetry());
    }

    /**
     * Stops the pull-to-refresh spinner, then shows state 0 when the adapter's list has items and
     * the empty view (state 2) when it has none.
     */
    @Override
    public void hideLoading() {
        MobclickAgent.onEvent(mContext, "star_page_show");
        mDataBind.refreshLayout.setRefreshing(false);
        if (feedAdapter != null) {
            feedAdapter.loadMoreComplete();
            if (feedAdapter.getData().size() > 0) {
                mDataBind.stateLayout.setViewState(0);
            } else {
                mDataBind.stateLayout.setViewState(2);
            }
        }
    }


    @Override
    protected void onViewCreated(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            nationName = bundle.getString("nation_name");
            loadDataOnInit = bundle.getBoolean("load_data_on_init");
        }
        initList();
        initStateViews();
        if (loadDataOnInit) {
            loadFeed(true);
            initialLoadDone = true;
            if (adAdapter != null) {
                adAdapter.loadAds();
            }
        }
    }

    @Override
    public void showEmpty() {
        if (feedAdapter.getData().size() > 0) {
            mDataBind.stateLayout.setViewState(0);
        } else {
            mDataBind.stateLayout.setViewState(2);
        }
    }

    /**
     * Always shows a toast. When items are already on screen it keeps state 0, so a failed
     * load-more does not hide the list behind the error view.
     */
    @Override
    public void showError() {
        ToastUtils.showToast(1000);
        if (page > 1) {
            page--;
        }
        if (feedAdapter.getData().size() > 0) {
            mDataBind.stateLayout.setViewState(0);
        } else {
            mDataBind.stateLayout.setViewState(1);
        }
    }

    /**
     * The full loading state (3) appears only for a first load with nothing shown. During a
     * pull-refresh, or when items exist, state 0 stays so the current list remains visible.
     */
    @Override
    public void showLoading() {
        if (!mDataBind.refreshLayout.isRefreshing() &&
                feedAdapter.getData().size() <= 0) {
            mDataBind.stateLayout.setViewState(3);
        } else {
            mDataBind.stateLayout.setViewState(0);
        }
    }

    @Override
    public void showRefreshedList(ApiResponse<ArrayList<GodGrilItem>> results) {
        ArrayList<GodGrilItem> result = results.getData();
        List<GodGrilItem> filtered = dedupeItems(result, true);
        feedAdapter.setNewData(filtered);
        mDataBind.recyclerView.scrollToPosition(0);
    }

    @Override
    public void showMoreList(ApiResponse<ArrayList<GodGrilItem>> results) {
        ArrayList<GodGrilItem> result = results.getData();
        // An empty page and a page made only of already-seen ids both take the same
        // feedAdapter.S() branch.
        if (result != null && result.size() > 0) {
            List<GodGrilItem> filtered = dedupeItems(result, false);
            if (filtered != null && filtered.size() > 0) {
                feedAdapter.addData(filtered);
            } else {
                feedAdapter.loadMoreEnd();
            }
        } else {
            feedAdapter.loadMoreEnd();
        }
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (adAdapter != null) {
            adAdapter.setAdsEnabled(false);
        }
    }

    protected void cancelTicker() {
        if (tickerDisposable != null) {
            tickerDisposable.dispose();
            tickerDisposable = null;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        Map<String, String> mapAttribute = new HashMap<>();
        mapAttribute.put("country", nationName);
        MobclickAgent.onEvent(mContext, "live_feed_view", mapAttribute);

        // Covers fragments created with loadDataOnInit false: the first time the page becomes
        // visible it loads page 1 and starts loading ads.
        if (!initialLoadDone) {

            loadFeed(true);
            initialLoadDone = true;
            if (adAdapter != null) {
                adAdapter.loadAds();
            }
        }

        if (adAdapter != null) {
            adAdapter.setAdsEnabled(true);
        }
    }


    /**
     * Moves the pager one page forward and wraps to 0 when the next position reaches the adapter's
     * count. With 0 or 1 banner it does nothing, so a single banner never slides.
     */
    public void slideBanner() {
        if (bannerAdapter == null) return;
        int count = banners.size();
        if (count <= 0 || count <= 1) return;
        int currentPosition = binding.bannerPager.getCurrentItem();
        int willSlidePosition = currentPosition + 1;
        if (willSlidePosition >= bannerAdapter.getCount()) {
            willSlidePosition = 0;
        }
        binding.bannerPager.setCurrentItem(willSlidePosition);
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }


    /**
     * Disposes the banner ticker so it stops calling slideBanner after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTicker();
        RxUtils.dispose(bannerDisposable);
    }


    /**
     * Shows the pager whenever there is at least one banner. Indicators and swiping are enabled
     * only with two or more, and the ticker is restarted on every update.
     */
    private void updateBannerView() {
        if (banners.size() > 0) {
            binding.bannerPager.setVisibility(View.VISIBLE);
            bannerAdapter.refresh(getActivity(), banners);
            updateBannerIndicators();
            if (banners == null || banners.size() < 2) {
                binding.indicatorLayout.setVisibility(View.GONE);
                binding.bannerPager.setScroll(false);
            } else {
                binding.indicatorLayout.setVisibility(View.VISIBLE);
                binding.bannerPager.setScroll(true);
            }
            startBannerTimer();
        } else {
            binding.bannerPager.setVisibility(View.GONE);
        }
    }

    private void startBannerTimer() {
        cancelTicker();
        tickerDisposable = Observable.interval(4L, 4L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onBannerTick(aLong), throwable -> throwable.printStackTrace());
    }

    /**
     * Resizes the existing dots in place rather than rebuilding them. selectIdx comes from the
     * pager position modulo the banner count.
     */
    private void updateIndicatorSelection(int selectIdx) {
        int count = binding.indicatorLayout.getChildCount();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            View iv = binding.indicatorLayout.getChildAt(i);
            int width = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) iv.getLayoutParams();
            if (selectIdx == i) {
                ps.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                ps.width = width;
                ps.height = width;
            }
            iv.setLayoutParams(ps);
            iv.setSelected(selectIdx == i);
        }
    }

    /**
     * A load-more on an empty list is treated like a refresh, so it requests page 1 and banners
     * again. For example, after pages 1 to 3, a load-more sends page 4 and a refresh sends page 1.
     */
    private void loadFeed(boolean isRefresh) {
        if (isRefresh || feedAdapter.getData().size() == 0) {
            this.page = 1;
            requestBanners();
        } else {
            this.page++;
        }
        mPresenter.loadFeed(page, nationName, isRefresh);
    }


}
