/*
 * Shows a paged list of anchors with a looping banner on top, and sends taps to detail, chat and
 * web screens. onViewCreated builds the list, attaches the banner, then calls requestAnchors,
 * which asks the presenter for a page and, when starting again at page one, also fetches banners.
 * The presenter replies through showData, appendData and the state callbacks, which switch
 * binding.stateView between numbered states. Banner data lives in banners: refreshBannerView
 * rebuilds the pager and dots from it and restarts the timer, and onPageSelected keeps the dots in
 * step. EventBus events mark an anchor as greeted and offer to open the chat.
 */
package com.garvitor.live.ui.anchor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.model.ImMessage;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.base.recyclerview.view.EmptyView;
import com.garvitor.live.base.recyclerview.view.ErrorView;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.FragmentAnchorListBinding;
import com.garvitor.live.databinding.BannerBinding;
import com.garvitor.live.ui.anchor.adapter.AnchorSquareAdapter;
import com.garvitor.live.ui.anchor.contract.AnchorListPresenter;
import com.garvitor.live.ui.anchor.contract.AnchorListView;
import com.garvitor.live.ui.anchor.model.AnchorInfo;
import com.garvitor.live.ui.anchor.presenter.RichListPresenter;
import com.garvitor.live.ui.audio.adapter.VoiceBannerAdapter;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.square.SquareChatEvent;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Passes itself to the presenter as AnchorListView, so every list result and state change comes
 * back through the overridden callbacks below.
 */
public class AnchorFollowFragment extends BaseFragment2<FragmentAnchorListBinding, AnchorListPresenter, AnchorListView> implements AnchorListView {
    private VoiceBannerAdapter bannerAdapter;
    private BannerBinding bannerBinding;
    AnchorSquareAdapter anchorAdapter;
    /**
     * The page number to request next. It starts at 1, is moved by requestAnchors and is stepped
     * back by showError when a page fails.
     */
    private int pageIndex = 1;
    /**
     * Replaced as a whole by handleBannerResult. Pager positions are mapped into it with modulo,
     * so its size sets how many dots exist.
     */
    private List<BannerItem> banners = new ArrayList<>();
    private Disposable autoScrollDisposable;
    private Disposable bannerDisposable;

    private void initBannerView() {
        bannerAdapter = new VoiceBannerAdapter();
        bannerBinding.bannerPager.setAdapter(bannerAdapter);
        // start mid-range so the banner can loop in both directions
        bannerBinding.bannerPager.setCurrentItem(1073741823);
        bannerBinding.bannerPager.setClipChildren(false);
        bannerAdapter.setItemClickListener((view, item, position) -> onBannerClick(view, item, position));
        bannerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i2) {

            }

            // i is the large pager position, not a list index. With 4 banners, the start position
            // 1073741823 gives dot 3. The size check stops a divide by zero before any banners
            // arrive.
            public void onPageSelected(int i) {
                if (banners.size() > 0) {
                    updateIndicator(i % banners.size());
                }
            }

            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected AnchorListPresenter createPresenter() {
        return new RichListPresenter();
    }

    /**
     * A reload, or an empty list, starts again at page 1 and fetches banners again. Otherwise the
     * next page is asked for. After a first load, loadMore asks for page 2, then page 3.
     */
    private void requestAnchors(boolean reload) {
        if (reload || anchorAdapter.getData().size() == 0) {
            pageIndex = 1;
            requestBanners();
        } else {
            pageIndex += 1;
        }
        // Pages hold 20 items. The reload flag goes to the presenter so it can choose between
        // showData and appendData.
        presenter.requestAnchors(pageIndex, 20, reload);
    }

    /**
     * With no banners the whole pager is hidden, and no dots or timer are set up. The dots are
     * built only after the adapter gets the new list.
     */
    private void refreshBannerView() {
        if (banners.size() <= 0) {
            bannerBinding.bannerPager.setVisibility(View.GONE);
            return;
        }

        bannerBinding.bannerPager.setVisibility(View.VISIBLE);
        bannerAdapter.refresh(getActivity(), banners);
        buildIndicators();
        // One banner gets no dots and cannot be swiped. Two or more show the dots and allow
        // swiping.
        if (banners == null || banners.size() < 2) {
            bannerBinding.indicatorLayout.setVisibility(View.GONE);
            bannerBinding.bannerPager.setScroll(false);
        } else {
            bannerBinding.indicatorLayout.setVisibility(View.VISIBLE);
            bannerBinding.bannerPager.setScroll(true);
        }

        // The timer starts even for a single banner, but scrollToNextBanner does nothing in that
        // case.
        startAutoScroll();
    }

    /**
     * Clears and rebuilds one dot per banner, marking the one that matches the pager's current
     * position.
     */
    private void buildIndicators() {
        bannerBinding.indicatorLayout.removeAllViews();
        int count = banners.size();
        int currentItem = bannerBinding.bannerPager.getCurrentItem();
        int normalSize = DensityUtil.dp2px(4);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getActivity());
            dot.setBackgroundResource(2131231024);
            // Maps the large pager position to a banner index. For example, position 1073741823
            // with 3 banners gives 0.
            int realPosition = currentItem % count;

            LinearLayout.LayoutParams linearLayoutParams;
            // The selected dot takes its drawable's natural size, and the others are 4dp squares.
            // updateIndicator uses the same sizes, so the dots look the same whether they were
            // built or updated.
            if (realPosition == i) {
                linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                linearLayoutParams = new LinearLayout.LayoutParams(normalSize, normalSize);
            }
            linearLayoutParams.rightMargin = normalSize;
            bannerBinding.indicatorLayout.addView(dot, linearLayoutParams);

            dot.setSelected(realPosition == i);
        }
    }

    /**
     * Must run after anchorAdapter exists, because the inflated banner root is handed to that
     * adapter.
     */
    private void setupBannerLayout() {
        bannerBinding = BannerBinding.inflate(getLayoutInflater(),null,false);
        initBannerView();
        anchorAdapter.addHeaderView(bannerBinding.getRoot());
    }

    private void initRecyclerView() {
        anchorAdapter = new AnchorSquareAdapter();
        anchorAdapter.setEnableLoadMore(true);
        anchorAdapter.setUpFetching(false);
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getAttachedContext());
        anchorAdapter.setLoadMoreView(new DividerDecoration());
        anchorAdapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(anchorAdapter);
        // Change animations are turned off so the notifyItemChanged calls in the onEvent handlers
        // redraw a row without animating it.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Scrolling to the end calls loadMore and pulling down calls refreshAnchors. Both go
        // through requestAnchors, so the paging rules live in one place.
        anchorAdapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(() -> refreshAnchors());
        anchorAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with request code 1003 and the tapped position.
                // onEvent(ChatEvent) later checks for that code and uses the position to mark the
                // row.
                ArrayList<AnchorInfo> richList = (ArrayList<AnchorInfo>) anchorAdapter.getData();
                if (richList.size() == 0) {
                    return;
                }
                AnchorInfo item = richList.get(position);
                if (item == null) {
                    return;
                }
                if (DensityUtil.isTablet()) {
                    DetailsActivity.startWithPhotos(SocialApplication.getAppContext(), item.getUserId(), position, new String[]{item.getHeadPic()}, 1003);
                } else {
                    DetailsActivity.startSimple(SocialApplication.getAppContext(), item.getUserId(), (int) position, 1003);
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // When scrolling stops away from the top, the back-to-top button is shown.
                    // Tapping it hides the button and jumps to item 0.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (position == 0) {
                            binding.backTopView.setVisibility(View.GONE);
                        } else {
                            binding.backTopView.setVisibility(View.VISIBLE);
                            binding.backTopView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.backTopView.setVisibility(View.GONE);
                                    recyclerView.scrollToPosition(0);
                                }
                            });
                        }

                    }
                }
            }
        });
        // The banner is set up last, once the adapter has been created and attached to the
        // RecyclerView.
        setupBannerLayout();
    }

    /**
     * The analytics event is sent before the network check, so clicks are counted even when
     * offline.
     */
    private void onBannerClick(View view, BannerItem item, int position) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_banner_click");
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(1000);
            return;
        }
        ChatRouter.open(context, item.getUrl());
    }

    private void loadMore() {
        requestAnchors(false);
    }

    private void refreshAnchors() {
        requestAnchors(true);
    }

    /**
     * Stops the pull-to-refresh spinner and picks the state view from whether the adapter holds
     * any items.
     */
    @Override
    public void hideRefresh() {
        binding.refreshLayout.setRefreshing(false);
        if (anchorAdapter != null) {
            anchorAdapter.loadMoreComplete();
            if (anchorAdapter.getData().size() > 0) {
                binding.stateView.setViewState(0);
            } else {
                binding.stateView.setViewState(2);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_square_message;
    }

    @Override
    protected void onViewCreated(View view) {
        // A disabled anchor list only shows the tip view. The list is still built and requested,
        // and showData then fills it with null instead of the data.
        if (!AppSettings.getInstance().getConfigInfo().isOpenRich()) {
            binding.disabledTipView.setVisibility(View.VISIBLE);
        } else {
            binding.disabledTipView.setVisibility(View.GONE);
        }
        binding.webEntryView.setOnClickListener(this::openWebPage);
        initRecyclerView();
        requestAnchors(true);
        initEmptyAndErrorViews();
    }

    @Override
    public void showContent() {
        if (anchorAdapter.getItemCount() > 0) {
            binding.stateView.setViewState(0);
        } else {
            binding.stateView.setViewState(2);
        }
    }

    /**
     * The toast is always shown. State 1, the error view with retry, is used only when no rows are
     * loaded, so rows already on screen stay visible after a failed page.
     */
    @Override
    public void showError() {
        ToastUtils.showToast(1000);
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (anchorAdapter.getData().size() > 0) {
            binding.stateView.setViewState(0);
        } else {
            binding.stateView.setViewState(1);
        }
    }

    /**
     * The empty state is shown only when no refresh is running and the adapter has no items.
     * Otherwise state 0 is set.
     */
    @Override
    public void showEmpty() {
        if (!binding.refreshLayout.isRefreshing() && anchorAdapter.getData().size() <= 0) {
            binding.stateView.setViewState(3);
        } else {
            binding.stateView.setViewState(0);
        }
    }

    @Override
    public void showData(ApiResponse<ArrayList<AnchorInfo>> response) {
        if (AppSettings.getInstance().getConfigInfo().isOpenRich()) {
            ArrayList<AnchorInfo> richList = response.getData();
            anchorAdapter.setNewData(richList);
            binding.recyclerView.scrollToPosition(0);
        } else {
            anchorAdapter.setNewData(null);
        }
    }

    @Override
    public void appendData(ApiResponse<ArrayList<AnchorInfo>> response) {
        // A non-empty page is added to the end. A null or empty page calls anchorAdapter.loadMoreEnd()
        // instead of adding rows.
        ArrayList<AnchorInfo> rankList = response.getData();
        if (rankList != null && rankList.size() > 0) {
            anchorAdapter.addData(rankList);
        } else {
            anchorAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onViewDestroyed() {
        cancelAutoScroll();
        RxUtils.dispose(bannerDisposable);
        super.onViewDestroyed();
    }

    /**
     * The empty view's reload and the error view's retry both do nothing when the network is
     * unavailable.
     */
    private void reloadOnEmpty() {
        if (NetworkUtils.isNetworkAvailable(getAttachedContext())) {
            requestAnchors(true);
        }
    }

    private void retryOnError() {
        if (NetworkUtils.isNetworkAvailable(getAttachedContext())) {
            requestAnchors(true);
        }
    }

    /**
     * Creates the fragment with an empty arguments Bundle. Nothing in this class reads the
     * arguments.
     */
    public static AnchorFollowFragment newInstance() {
        Bundle args = new Bundle();
        AnchorFollowFragment fragment = new AnchorFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call sends a new random UUID and the current time with banner type 4. The result is
     * handled on the thread scheduled by a.a().
     */
    private void requestBanners() {
        bannerDisposable = ServiceFactory.getServerService()
                .bannerList(4, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleBannerResult(result), e -> onBannerError(e));
    }

    /**
     * On failure, banners keeps its old list and the view is not rebuilt. The subscription is
     * disposed on both success and error.
     */
    private void handleBannerResult(ApiResponse<List<BannerItem>> result) throws Exception {
        if (ApiResultChecker.isSuccess(result)) {
            banners.clear();
            banners = result.getData();
            refreshBannerView();
        }
        RxUtils.dispose(bannerDisposable);
    }

    private void onBannerError(Throwable e) throws Exception {
        e.printStackTrace();
        RxUtils.dispose(bannerDisposable);
    }

    /**
     * Cancels first so only one timer is held in autoScrollDisposable. Each tick calls
     * scrollToNextBanner.
     */
    protected void startAutoScroll() {
        cancelAutoScroll();

        autoScrollDisposable = Observable.interval(4, 4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(long_ -> onAutoScrollTick(long_), ex -> ex.printStackTrace());
    }

    private void onAutoScrollTick(Long long_) throws Exception {
        scrollToNextBanner();
    }

    /**
     * Setting the field to null makes repeated cancels do nothing.
     */
    protected void cancelAutoScroll() {
        if (autoScrollDisposable != null) {
            autoScrollDisposable.dispose();
            autoScrollDisposable = null;
        }
    }

    /**
     * The state views are read by index: 2 as the EmptyView and 1 as the ErrorView. If the empty
     * view is missing, the method returns before the retry listener is set.
     */
    private void initEmptyAndErrorViews() {
        EmptyView emptyView = (EmptyView) binding.stateView.getStateView(2);
        if (emptyView == null) return;
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(() -> reloadOnEmpty());

        ErrorView errorView = (ErrorView) binding.stateView.getStateView(1);
        errorView.setOnRetryListener(() -> retryOnError());
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    /**
     * Moves forward one page. From 1073741823 it goes to 1073741824, and it goes back to 0 only at
     * the adapter's count. It does nothing with fewer than two banners or before the banner has
     * been initialised.
     */
    public void scrollToNextBanner() {
        if (bannerAdapter == null) {
            return;
        }

        if (banners.size() <= 0 || banners.size() <= 1) {
            return;
        }

        int currentPosition = bannerBinding.bannerPager.getCurrentItem();
        int nextPosition = currentPosition + 1;
        if (nextPosition >= bannerAdapter.getCount()) {
            nextPosition = 0;
        }
        bannerBinding.bannerPager.setCurrentItem(nextPosition);
    }

    /**
     * Resizes and selects the dots in place instead of rebuilding them. position is already
     * reduced by modulo in onPageSelected.
     */
    private void updateIndicator(int position) {
        int count = bannerBinding.indicatorLayout.getChildCount();
        if (count <= 0) return;

        for (int i = 0; i < count; i++) {
            View indicator = bannerBinding.indicatorLayout.getChildAt(i);
            int normalSize = DensityUtil.dp2px(4);

            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            if (position == i) {
                linearLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                linearLayoutParams.width = normalSize;
                linearLayoutParams.height = normalSize;
            }
            indicator.setLayoutParams(linearLayoutParams);

            indicator.setSelected(position == i);
        }
    }

    @Subscribe
    public void onEvent(SquareChatEvent examineSuccessEvent) {
        //观察者可见性判断
        if (!getUserVisibleHint()) {
            return;
        }

        if (examineSuccessEvent == null) {
            return;
        }

        // The row changed in the list is position - 1, clamped at 0, while notifyItemChanged uses
        // position itself. The "payload" argument asks for a partial rebind.
        int position = examineSuccessEvent.getPosition();
        // The event's timestamp is what gets passed to IMChatActivity.startChat as the
        // conversation id.
        long conversationId = examineSuccessEvent.getTimestamp();
        ImMessage message = examineSuccessEvent.getMessage();
        if (anchorAdapter != null) {
            anchorAdapter.getData().get(Math.max(examineSuccessEvent.getPosition() - 1, 0)).setIsSayHi(1);
            anchorAdapter.notifyItemChanged(position, "payload");
        }

        // Records the greeting, then shows a success dialog whose button opens a chat with the
        // message carried by the event.
        EventTracker.getInstance().logEvent("sayhi");
        ToastUtils.showDialog(true, AppUtils2.getApplication().getString(R.string.sendSuccess), AppUtils2.getApplication().getString(R.string.afterHiGetReply),
                R.drawable.icon_bean_nor, v -> IMChatActivity.start(SocialApplication.getAppContext(), conversationId, message));
    }

    /**
     * The "EVENT_NATION_CODE" message reloads from page 1, which also fetches banners again.
     */
    @Override
    public void onMessageEvent(String message) {
        if ("EVENT_NATION_CODE".equals(message)) {
            requestAnchors(true);
        }
    }

    @Subscribe
    public void onEvent(ChatEvent chatEvent) {
        if (chatEvent == null) {
            return;
        }

        // Only events carrying 1003, the code sent from this list's item click, are handled. The
        // position is used as-is to mark the row as greeted.
        if (chatEvent.getRequestCode() == 1003) {
            int position = chatEvent.getPosition();
            long conversationId = chatEvent.getConversationId();
            ImMessage message = chatEvent.getImMessage();
            if (anchorAdapter != null) {
                anchorAdapter.getData().get(position).setIsSayHi(1);
                anchorAdapter.notifyItemChanged(position + anchorAdapter.getHeaderLayoutCount(), "payload");
            }

            EventTracker.getInstance().logEvent("sayhi");
            ToastUtils.showDialog(true, AppUtils2.getApplication().getString(R.string.sendSuccess), AppUtils2.getApplication().getString(R.string.afterHiGetReply),
                    R.drawable.icon_bean_nor, v -> IMChatActivity.start(SocialApplication.getAppContext(), conversationId, message));
        }
    }

    /**
     * Fills the rich-back URL template with user id, name, head picture and country. An empty
     * country becomes the literal text "null". The id is passed through String.valueOf because
     * MessageFormat would format a raw number with grouping, for example 12345 as "12,345".
     */
    private void openWebPage(View view) {
        Object[] arg = new Object[]{String.valueOf(AppSettings.getInstance().getUserInfo().getUserId())
                , AppSettings.getInstance().getUserInfo().getUserName(),
                AppSettings.getInstance().getUserInfo().getHeadPic(),
                TextUtils.isEmpty(AppSettings.getInstance().getUserInfo().getCountry()) ? "null" : AppSettings.getInstance().getUserInfo().getCountry()};
        String mineAnchorUrl = MessageFormat.format(AppSettings.getInstance().getRichBackUrl(), arg);
        WebViewActivity.start(context, mineAnchorUrl);
    }

}
