/*
 * Shows a two-column feed of live users with a rotating banner header and, when allowed, native ad
 * rows mixed in. Loading runs through loadFeed, which asks the presenter for a page. The presenter
 * reports back through the FeedView callbacks, which drop repeated user ids via seenIds, fill the
 * adapter and switch the state view. The first load happens either at once in initView or on the
 * first onFragmentVisible, guarded by adsLoaded. Banners are fetched on each refresh, rendered
 * into a list header and advanced by a four-second timer, while event-bus handlers patch single
 * rows for like, media and chat events.
 */
package com.garvitor.live.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.model.ImMessage;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdAllowedChecker;
import com.garvitor.live.ads.AdWrapperAdapter;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.api.model.FeedResponse;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.recyclerview.view.EmptyView;
import com.garvitor.live.base.recyclerview.view.ErrorView;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.BannerBinding;
import com.garvitor.live.databinding.FragmentFeedBinding;
import com.garvitor.live.helper.LiveStateManager;
import com.garvitor.live.ui.audio.adapter.VoiceBannerAdapter;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.home.adapter.HotUserAdapter;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.event.LikeEvent;
import com.garvitor.live.ui.event.MediaEvent;
import com.garvitor.live.ui.discover.contract.FeedPresenter;
import com.garvitor.live.ui.discover.contract.FeedView;
import com.garvitor.live.ui.discover.FeedPresenterImpl;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.garvitor.live.widget.ChatRouter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own FeedView, so the presenter from createPresenter calls back into the methods
 * below.
 */
public class HomeFeedFragment extends BaseFragment2<FragmentFeedBinding, FeedPresenter, FeedView> implements FeedView {

    /**
     * Holds the feed rows and the banner header; when ads are on it is wrapped by adAdapter, whose
     * positions differ from its own.
     */
    private HotUserAdapter feedAdapter;
    /**
     * Stays null unless initAd gets past both of its checks; every later use tests for null first.
     */
    private AdWrapperAdapter adAdapter;
    /**
     * Last page applied: onMoreDataLoaded raises it on each arrival, even an empty one, and a
     * refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Set when a page adds no new rows; the idle-scroll listener then keeps load-more switched
     * off.
     */
    private boolean noMoreData;
    /**
     * Binding of the banner header, separate from the fragment's own viewBinding.
     */
    private BannerBinding binding;
    private VoiceBannerAdapter bannerAdapter;
    /**
     * Pending banner request, disposed after its result or error and again in onDestroy.
     */
    private Disposable bannerDisposable;
    /**
     * Auto-scroll timer; cancelBannerTimer nulls it so a restart does not leave two timers
     * running.
     */
    private Disposable timerDisposable;
    /**
     * Replaced by the response list on a successful banner load rather than filled in place.
     */
    private List<BannerItem> bannerList = new ArrayList();
    /**
     * Read from the arguments, sent with each feed request, and compared against like and chat
     * events so that only matching ones act.
     */
    private int countryId = 0;
    private boolean adAvailable; // 是否有广告
    private boolean adsLoaded; // 是否已加载广告
    private boolean loadAdOnInit; // 是否初始化时加载广告
    /**
     * User ids already shown; a refresh clears it, while load-more keeps it so that repeats across
     * pages are dropped.
     */
    private Set<Long> seenIds = new HashSet<>();

    /**
     * Keeps the first row for each user id, in order, adding ids as they pass so that repeats
     * within one list drop too. Example: with clear true and ids 5, 7, 5 the result is 5, 7. A
     * following page with ids 7, 9 and clear false then gives just 9.
     */
    private List<LiveItem> filterNewItems(List<LiveItem> list, boolean clear) {
        ArrayList<LiveItem> result = new ArrayList<>();
        if (clear) {
            seenIds.clear();
        }
        for (LiveItem it : list) {
            long id = it.getUserId();
            if (!seenIds.contains(id)) {
                result.add(it);
                seenIds.add(id);
            }
        }
        return result;
    }

    /**
     * Page numbering restarts at 1 when the list holds nothing or a refresh is asked for. That path
     * also pauses live state and reloads the banners. Otherwise the next page is requested and page
     * is raised once it arrives, so page 2 is asked for after page 1. The page size is fixed at 20.
     */
    private void loadFeed(boolean isRefresh) {
        int requestPage = 1;
        if (feedAdapter.getData().size() == 0 || isRefresh) {
            pauseLiveState();
            page = 1;
            requestBanners();
        } else {
            requestPage = page + 1;
        }
        // The last argument is true for load-more and false for a refresh, and the country id goes
        // with every request.
        presenter.getHotList2(requestPage, 20, countryId, !isRefresh);
    }

    private void initBanner() {
        binding = BannerBinding.inflate(getLayoutInflater(), null, false);
        // Hidden (View.GONE) until renderBanners finds at least one banner.
        binding.bannerPager.setVisibility(8);
        bannerAdapter = new VoiceBannerAdapter();
        binding.bannerPager.setAdapter(bannerAdapter);
        // Starts at a large page index; onPageSelected and updateBannerIndicators reduce the index
        // modulo the banner count, so any index maps to one banner.
        binding.bannerPager.setCurrentItem(1073741823);
        binding.bannerPager.setClipChildren(false);
        bannerAdapter.setItemClickListener((view, obj, i) -> onBannerClick(view, (BannerItem) obj, i));


        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float f, int i2) {
            }

            //改变底部小圆点指示器的切换效果
            public void onPageSelected(int i) {
                // Guards the modulo against an empty list before banners arrive. Example: page
                // 1073741824 with 3 banners selects dot 1.
                if (bannerList.size() > 0) {
                    updateIndicator(i % bannerList.size());
                }
            }
        });
        // Needs feedAdapter already built, which is why initRecycler calls this only after
        // creating it.
        feedAdapter.addHeaderView(binding.getRoot()); // 添加为列表头部
    }

    private void initAd() {
        // Ads are set up only if the global skip flag is off and adAvailable, which initView sets
        // before initRecycler runs, is true.
        if (AdManager.shouldSkipAds()) {
            return;
        }
        if (!adAvailable) {
            return;
        }
        // Wraps feedAdapter and then becomes the RecyclerView's adapter, replacing feedAdapter
        // there. Positions seen by the list then count ad rows too, which is why the event
        // handlers call getOriginalPosition.
        adAdapter = new AdWrapperAdapter(context, feedAdapter, AdUnitIds.adSlotX);
        adAdapter.setFirstAdPosition(1);
        adAdapter.setLimitAction((int) AppSettings.getInstance().getAdNativeNearbyWholeClickable());
        adAdapter.setShowRate((int) AppSettings.getInstance().getNearbyNativeBannerRate());
        adAdapter.setAdFrequency(2131558939);
        ((FragmentFeedBinding) viewBinding).recyclerView.setAdapter(adAdapter);
    }

    private void initRecycler() {
        // Created first because initBanner, initAd and the span lookup all read it.
        feedAdapter = new HotUserAdapter(countryId);
        feedAdapter.setEnableLoadMore(true);
        // Two columns; the span lookup below lets some rows fill both.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getHostContext(), 2);
        DividerDecoration build = new DividerDecoration();

        feedAdapter.setLoadMoreView(build);
        feedAdapter.bindToRecyclerView(((FragmentFeedBinding) viewBinding).recyclerView);
        ((FragmentFeedBinding) viewBinding).recyclerView.setLayoutManager(gridLayoutManager);
        ((FragmentFeedBinding) viewBinding).recyclerView.setAdapter(feedAdapter);
        ((FragmentFeedBinding) viewBinding).recyclerView.getItemAnimator().setChangeDuration(0);
        ((FragmentFeedBinding) viewBinding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. Load-more, which the empty and error states
                // switch off, comes back on when scrolling stops unless noMoreData is set.
                if (i == 0) {
                    feedAdapter.setEnableLoadMore(!noMoreData);
                }
            }
        });
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Returns grid columns: 2 fills the row and 1 takes half. View types 546 and 273 take
            // both columns, as do ad rows when the wrapper exists. Positions are checked against
            // whichever adapter is attached.
            public int getSpanSize(int i) {
                if (adAdapter != null) {
                    if ((adAdapter.getItemViewType(i) == 546) || (adAdapter.getItemViewType(i) == 273)) {
                        return 2;
                    } else if ((adAdapter == null) || (adAdapter.isAdPosition(i)) && adAdapter != null) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    // 处理adAdapter为null的情况
                    if ((HomeFeedFragment.this.feedAdapter != null) && ((HomeFeedFragment.this.feedAdapter.getItemViewType(i) == 546) || (HomeFeedFragment.this.feedAdapter.getItemViewType(i) == 273))) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            }

        });
        ((DefaultItemAnimator) ((FragmentFeedBinding) viewBinding).recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Load-more and pull-to-refresh both go through loadFeed, with false and true
        // respectively.
        feedAdapter.setOnLoadMoreListener(() -> onLoadMore(), ((FragmentFeedBinding) viewBinding).recyclerView);
        ((FragmentFeedBinding) viewBinding).refreshLayout.setOnRefreshListener(() -> onRefresh());

        // The banner header and the ad wrapper come last, since both need feedAdapter in place.
        initBanner();
        initAd(); // 初始化广告
    }

    private void onLoadMore() {
        loadFeed(false);
    }

    private void onRefresh() {
        loadFeed(true);
    }

    private void onBannerClick(View view, BannerItem bannerItem, int i) {
        // The analytics event is logged on every tap, before the network check.
        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_banner_click");
        // Offline taps show a toast instead of opening the banner's link.
        if (NetworkUtils.isConnected(context)) {
            ChatRouter.open(context, bannerItem.getUrl());
        } else {
            ToastUtils.showToast(1000);
        }
    }

    private void onBannerLoaded(ApiResponse<List<BannerItem>> listApiResponse) throws Exception {
        // A failed response leaves the previous banners on screen; the subscription is disposed
        // either way.
        if (ApiResultChecker.isSuccess(listApiResponse)) {
            bannerList.clear();
            bannerList = listApiResponse.getData();
            renderBanners();
        }
        RxUtils.dispose(bannerDisposable);
    }


    private void onBannerError(Throwable throwable) throws Exception {
        // Errors are only logged; existing banners stay and the request is disposed.
        throwable.printStackTrace();
        RxUtils.dispose(bannerDisposable);
    }

    private void onEmptyRetry() {
        // A retry from the empty view does nothing while offline.
        if (NetworkUtils.isConnected(getHostContext())) {
            loadFeed(true);
        }
    }

    public HomeFeedFragment() {
    }

    /**
     * The values travel in the arguments Bundle, and initParams reads them back.
     */
    public static HomeFeedFragment newInstance(int countryId, boolean loadAdOnInit,boolean isOpen) {
        HomeFeedFragment instance = new HomeFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_country_id", countryId);
        bundle.putBoolean("load_ad_on_init", loadAdOnInit); // 传递参数
        bundle.putBoolean("is_open", isOpen);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Bundle extras = getArguments();
        if (extras != null) {
            // Without arguments, countryId stays 0 and loadAdOnInit stays false, so the first load
            // waits for visibility.
            this.countryId = extras.getInt("intent_country_id");
            this.loadAdOnInit = getArguments().getBoolean("load_ad_on_init");
            getArguments().getBoolean("is_open");
        }
    }

    @Override
    public void onRequestComplete() {
        ((FragmentFeedBinding) this.viewBinding).refreshLayout.setRefreshing(false);
        // Ends both the refresh spinner and the load-more footer, then shows the empty state (2)
        // only if no data rows are held.
        if (this.feedAdapter != null) {
            this.feedAdapter.loadMoreComplete();
        }
        if (this.feedAdapter.getData().size() > 0) {
            ((FragmentFeedBinding) this.viewBinding).stateView.setViewState(0);
        } else {
            ((FragmentFeedBinding) this.viewBinding).stateView.setViewState(2);
        }

    }

    @Override
    protected void initView(View view) {
        // Must be set before initRecycler, because initAd reads it there.
        adAvailable = AdAllowedChecker.isAdAllowed();
        initRecycler();
        initStateViews();
        // 根据标志位加载广告
        if (loadAdOnInit && HomeActivity.homeReady) {
            // Loads at once only if the caller asked for it and the home screen is ready;
            // otherwise the first onFragmentVisible does it. Setting adsLoaded stops visibility
            // from loading again.
            loadFeed(true);
            adsLoaded = true;
            if (adAdapter != null) {
                adAdapter.loadAds();
            }
        }
    }

    @Override
    public void showEmptyState() {
        // Counts data rows only; state 2 is the empty view wired in initStateViews.
        if (feedAdapter.getData().size() > 0) {
            ((FragmentFeedBinding) viewBinding).stateView.setViewState(0);
        } else {
            ((FragmentFeedBinding) viewBinding).stateView.setViewState(2);
        }
        feedAdapter.setEnableLoadMore(false);
    }

    @Override
    public void showErrorState() {
        ToastUtils.showToast(1000);
        // Unlike showEmptyState, this checks getItemCount rather than the data list before
        // choosing the error view (1).
        if (feedAdapter.getItemCount() > 0) {
            ((FragmentFeedBinding) viewBinding).stateView.setViewState(0);
        } else {
            ((FragmentFeedBinding) viewBinding).stateView.setViewState(1);
        }
        feedAdapter.setEnableLoadMore(false);
    }

    @Override
    public void showLoadingState() {
        // Shows the loading state (3) only for a first load into an empty list; during
        // pull-to-refresh the list stays visible.
        if (((FragmentFeedBinding) viewBinding).refreshLayout.isRefreshing() || feedAdapter.getItemCount() > 0) {
            ((FragmentFeedBinding) viewBinding).stateView.setViewState(0);
        } else {
            ((FragmentFeedBinding) viewBinding).stateView.setViewState(3);
        }
    }

    @Override
    public void onDataLoaded(ApiResponse<FeedResponse> feedResponseApiResponse) {
        // A first page or a refresh replaces all rows and resets seenIds.
        List<LiveItem> listMoments = feedResponseApiResponse.getData().getList();
        if (listMoments != null && listMoments.size() != 0) {
            feedAdapter.setNewData(filterNewItems(listMoments, true));
            noMoreData = false;
            feedResponseApiResponse.getData().isNext();
        } else {
            // An empty page still clears the rows and seenIds, then shows the empty state.
            feedAdapter.setNewData(filterNewItems(new ArrayList<>(), true));
            noMoreData = true;
            ((FragmentFeedBinding) viewBinding).stateView.setViewState(2);
        }
    }

    @Override
    public void onMoreDataLoaded(ApiResponse<FeedResponse> feedResponseApiResponse) {
        // Raised before the list is checked, so an empty page also advances the counter.
        page++;
        ArrayList arrayList = (ArrayList) feedResponseApiResponse.getData().getList();
        if (arrayList != null && arrayList.size() > 0) {
            // Rows already seen are dropped; a page made only of repeats ends load-more as if
            // nothing came.
            List<LiveItem> filtered = filterNewItems(arrayList, false);
            if (filtered.size() > 0) {
                feedAdapter.addData(filtered);
            } else {
                feedAdapter.loadMoreEnd();
                noMoreData = true;
            }
        } else {
            feedAdapter.loadMoreEnd();
            noMoreData = true;
        }
        feedResponseApiResponse.getData().isNext();
    }

    @Override
    protected FeedPresenter createPresenter() {
        return new FeedPresenterImpl();
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Pauses live state and stops ad display while hidden; onFragmentVisible turns ads back
        // on.
        pauseLiveState();
        if (adAdapter != null) adAdapter.setAdsEnabled(false);  // Pause ads
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Only the first visible event loads, which covers the case where initView held the load
        // back.
        if (!adsLoaded) {
            loadFeed(true);
            adsLoaded = true;
            if (adAdapter != null) {
                adAdapter.loadAds();
            }
        }
        if (adAdapter != null) adAdapter.setAdsEnabled(true);  // Resume ads
    }

    @Override
    public void onDataUpdated(ApiResponse<String> baseApiResponse) {
    }

    private void onErrorRetry() {
        // A retry from the error view is ignored while offline.
        if (NetworkUtils.isConnected(getHostContext())) {
            loadFeed(true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    private void updateBannerIndicators() {
        // remove old indicators
        binding.indicatorLayout.removeAllViews();
        // Rebuilds one dot per banner. The current dot (currentItem modulo size) wraps its
        // content, and the others are 4 dp squares; each gets a 4 dp right margin. Example: 3
        // banners at page 7 mark dot 1.
        int size = bannerList.size();
        int currentItem = binding.bannerPager.getCurrentItem();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getActivity());
            int b2 = DensityUtil.dp2px(4);
            imageView.setBackgroundResource(R.drawable.banner_point_white);
            LinearLayout.LayoutParams layoutParams = (currentItem % size != i) ? new LinearLayout.LayoutParams(b2, b2) : new LinearLayout.LayoutParams(-2, -2);
            layoutParams.rightMargin = b2;
            binding.indicatorLayout.addView(imageView, layoutParams);
            imageView.setSelected((currentItem % size != i) ? false : true);
        }
    }

    private void onBannerTick(Long aLong) throws Exception {
        // Each timer tick moves the pager on by one page.
        scrollBannerNext();
    }

    private void pauseLiveState() {
        // Pausing is used on refresh, hide and onPause, whereas clearLiveState runs only in
        // onDestroy; notifyDataSetChanged rebinds every row afterwards.
        LiveStateManager.getInstance().pause();
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    private void clearLiveState() {
        LiveStateManager.getInstance().clear();
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    private void requestBanners() {
        // Each call sends a fresh UUID and the current time, and its result is handled on the main
        // thread.
        bannerDisposable = ServiceFactory.getServerService().bannerList(8, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBannerLoaded(response), throwable -> onBannerError(throwable));
    }

    private void initStateViews() {
        // Slot 2 holds the empty view and slot 1 the error view; if the empty view is missing,
        // neither listener is attached.
        EmptyView emptyView = (EmptyView) ((FragmentFeedBinding) viewBinding).stateView.getStateView(2);
        if (emptyView == null) {
            return;
        }
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(() -> onEmptyRetry());
        ErrorView errorView = (ErrorView) ((FragmentFeedBinding) viewBinding).stateView.getStateView(1);
        errorView.setOnRetryListener(() -> onErrorRetry());
    }

    private void renderBanners() {
        if (bannerList.size() > 0) {
            // The pager shows only when banners exist; swiping and the dots need at least two.
            binding.bannerPager.setVisibility(0);
            bannerAdapter.refresh(getActivity(), bannerList);
            updateBannerIndicators();
            if (bannerList != null && bannerList.size() >= 2) {
                binding.indicatorLayout.setVisibility(0);
                binding.bannerPager.setScroll(true);
            } else {
                binding.indicatorLayout.setVisibility(8);
                binding.bannerPager.setScroll(false);
            }
            // Restarted on every render, so each banner refresh restarts the four-second count.
            startBannerTimer();
        } else {
            binding.bannerPager.setVisibility(8);
        }
    }

    private void startBannerTimer() {
        cancelBannerTimer();
        // The first tick comes after 4 s and then every 4 s; ticks are delivered on the main
        // thread because they move the pager.
        timerDisposable = Observable.interval(4L, 4L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onBannerTick(aLong), throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void cancelBannerTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void updateIndicator(int i) {
        // Resizes the existing dots in place rather than rebuilding them, and returns early before
        // any dots are drawn.
        int childCount = binding.indicatorLayout.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = binding.indicatorLayout.getChildAt(i2);
            int b2 = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            if (i == i2) {
                layoutParams.width = -2;
                layoutParams.height = -2;
            } else {
                layoutParams.width = b2;
                layoutParams.height = b2;
            }
            childAt.setLayoutParams(layoutParams);
            childAt.setSelected(i == i2);
        }
    }

    private void scrollBannerNext() {
        if (bannerAdapter == null) {
            return;
        }
        // Needs more than one banner, and wraps back to page 0 at the adapter's last page.
        if (bannerList.size() > 0 && bannerList.size() > 1) {
            int currentItem = binding.bannerPager.getCurrentItem() + 1;
            if (currentItem >= bannerAdapter.getCount()) {
                currentItem = 0;
            }
            binding.bannerPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Lets a caller drive onFragmentVisible and onFragmentInvisible directly.
     */
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The live state is cleared here, not just paused as in onPause and onFragmentInvisible.
        // The banner timer and any pending banner request are disposed as well.
        clearLiveState();
        cancelBannerTimer();
        RxUtils.dispose(bannerDisposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ad resources are released with the view, while live state and banner work are released
        // in onDestroy.
        if (adAdapter != null) adAdapter.destroy(); // Destroy ad resources
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses live state, just as hiding the fragment does.
        pauseLiveState();
    }

    @Subscribe
    public void onLikeEvent(LikeEvent event) {
        int position;
        boolean isLiked;
        long momentId;
        if (event != null) {
            momentId = event.getMomentId();
            position = event.getPosition();
            isLiked = event.isLiked();
            // The server call runs only when the event asks for one and comes from this country,
            // but the row update below runs for any country. A liked item triggers a remove call,
            // otherwise an add call.
            if (event.needRequest() && countryId == event.getCountryId()) {
                if (isLiked) {
                    presenter.removeConcerns3(momentId);
                } else {
                    presenter.addConcerns(momentId);
                }
            }
            // Update either feedAdapter (no ads) or adAdapter (with ads)
            if (adAdapter != null) {
                // Ad rows are skipped, and the list position is mapped to feedAdapter's and then
                // moved past the header. The row changes only if its user id equals the event's
                // id, so a stale position updates nothing. Example: if getOriginalPosition returns
                // 5 with one header, index 4 is checked.
                if (adAdapter != null && feedAdapter != null && !adAdapter.isAdPosition(position)) {
                    int originalPosition = adAdapter.getOriginalPosition(position) - feedAdapter.getHeaderLayoutCount();
                    if (originalPosition >= 0 && originalPosition < feedAdapter.getData().size()
                            && feedAdapter.getData().get(originalPosition).getUserId() == momentId) {
                        // The stored flag becomes the opposite of the event's isLiked, and the
                        // payload asks for a partial rebind.
                        feedAdapter.getData().get(originalPosition).setLiked(!isLiked);
                        adAdapter.notifyItemChanged(position, "payload");
                    }
                }
            } else {
                if (feedAdapter != null) {
                    // Without ads, only the header rows are subtracted.
                    int localPosition = position - feedAdapter.getHeaderLayoutCount();
                    if (localPosition >= 0 && localPosition < feedAdapter.getData().size()
                            && feedAdapter.getData().get(localPosition).getUserId() == momentId) {
                        feedAdapter.getData().get(localPosition).setLiked(!isLiked);
                        feedAdapter.notifyItemChanged(position, "payload");
                    }
                }
            }
        }
    }

    @Subscribe
    public void onMediaEvent(MediaEvent event) {
        if (event != null && feedAdapter != null) {
            // Rebinds the row at the event's position as given, with no mapping past headers or
            // ads.
            feedAdapter.notifyItemChanged(event.getPosition());
        }
    }

    @Subscribe
    public void onEvent(ChatEvent event) {
        // Only type 1000 events for this fragment's country act.
        if (event != null && event.getType() == 1000 && event.getCountryId() == countryId) {
            int position = event.getPosition();
            long senderUID = event.getUid();
            ImMessage imMessage = event.getMessage();
            // Update either feedAdapter (no ads) or adAdapter (with ads)
            if (adAvailable && adAdapter != null && feedAdapter != null) {
                // The position is mapped past ad rows and then offset by the header rows (getHeaderLayoutCount).
                // Out-of-range results update no row, but the notification below is still shown.
                int localPosition = adAdapter.getOriginalPosition(position) - feedAdapter.getHeaderLayoutCount();
                if (localPosition >= 0 && localPosition < feedAdapter.getData().size()) {
                    feedAdapter.getData().get(localPosition).setHiStatus(1);
                    adAdapter.notifyItemChanged(position, "payload");
                }
            } else if (feedAdapter != null) {
                int localPosition = position - feedAdapter.getHeaderLayoutCount();
                if (localPosition >= 0 && localPosition < feedAdapter.getData().size()) {
                    feedAdapter.getData().get(localPosition).setHiStatus(1);
                    feedAdapter.notifyItemChanged(position, "payload");
                }
            }
            // The dialog appears whether or not a row was updated; tapping it opens the chat with
            // the sender and the message.
            ToastUtils.showDialog(true,
                    AppUtils2.getAppContext().getString(R.string.maggio_new_msg),
                    AppUtils2.getAppContext().getString(R.string.live_chat_msg_ph),
                    R.drawable.ic_message,
                    v -> IMChatActivity.start(SocialApplication.getInstance(), senderUID, imMessage));
        }
    }
}
