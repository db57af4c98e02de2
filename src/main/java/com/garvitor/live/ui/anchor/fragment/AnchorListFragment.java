/*
 * Shows a paged, pull-to-refresh list of SquareUser cards with an auto-scrolling banner header,
 * and marks users as greeted when say-hi events arrive. initView builds the adapter and banner
 * header, then loadAnchors sets the page counter and calls requestSquare on the SquarePresenter
 * for 20 items in the saved nation code. The SquareListView methods implemented here replace or
 * append adapter data and choose a stateView state. A refresh, or a load on an empty list, also
 * resets the page to 1 and fetches banners. A successful banner load rebuilds the pager and
 * indicator dots and restarts a 4-second timer that advances the pager. The page counter is shared
 * by loadAnchors and showError, and the banner list by the pager listener, the dots and the timer.
 */
package com.garvitor.live.ui.anchor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.ImMessage;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.recyclerview.view.EmptyView;
import com.garvitor.live.base.recyclerview.view.ErrorView;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.FragmentAudioCallListBinding;
import com.garvitor.live.databinding.BannerBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.anchor.adapter.AnchorCardAdapter;
import com.garvitor.live.ui.anchor.contract.SquareListPresenter;
import com.garvitor.live.ui.anchor.contract.SquareListView;
import com.garvitor.live.ui.anchor.model.SquareUser;
import com.garvitor.live.ui.anchor.presenter.SquarePresenter;
import com.garvitor.live.ui.audio.adapter.VoiceBannerAdapter;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.factmatch.FactMatchActivity;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.square.SquareChatEvent;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.widget.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class AnchorListFragment extends BaseFragment2<FragmentAudioCallListBinding, SquareListPresenter, SquareListView> implements SquareListView {
    /**
     * Card adapter created in initList; it also holds the banner header, so row positions and data
     * indexes differ by the header count.
     */
    AnchorCardAdapter anchorAdapter;
    /**
     * Banner header binding, inflated in initBinding during initList; banner methods depend on it,
     * so they must not run before initView.
     */
    private BannerBinding binding;

    //主播列表的当前页码
    private int page = 1;

    /**
     * Pager adapter for banners; startBannerScroll compares the next index with its count to wrap
     * back to 0.
     */
    private VoiceBannerAdapter bannerAdapter;
    /**
     * banner自动滚动计时器
     */
    private Disposable timerDisposable;
    /**
     * Current banners, replaced as a whole by onBannerLoaded; the size decides pager visibility,
     * the number of dots and whether swiping is allowed.
     */
    private List<BannerItem> banners = new ArrayList<>(); // banner

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_call_list;
    }

    @Override
    protected SquareListPresenter createPresenter() {
        return new SquarePresenter();
    }

    /**
     * Ends both the pull-to-refresh spinner and the adapter's load-more footer. It then shows
     * state 0 if any data rows exist, otherwise state 2, the view initEmptyView treats as the
     * empty view.
     */
    @Override
    public void hideRefresh() {
        viewBinding.refreshLayout.setRefreshing(false);
        if (anchorAdapter != null) {
            anchorAdapter.loadMoreComplete();
        }
        if (anchorAdapter.getData().size() > 0) {
            viewBinding.stateView.setViewState(0);
        } else {
            viewBinding.stateView.setViewState(2);
        }
    }

    /**
     * Order matters: initList must create the adapter and header first, because loadAnchors reads
     * the adapter's data and a refresh fetches banners that are drawn into the header binding.
     */
    @Override
    protected void initView(View view) {
        initList();
        loadAnchors(true);
        initEmptyView();
        viewBinding.matchButton.setOnClickListener(v -> onMatchClick(v));
    }

    /**
     * Tests getItemCount, unlike the other state methods, which test getData().size(); with the
     * banner header attached, this count can be non-zero while no data is loaded.
     */
    @Override
    public void showContent() {
        if (anchorAdapter.getItemCount() > 0) {
            viewBinding.stateView.setViewState(0);
        } else {
            viewBinding.stateView.setViewState(2);
        }
    }

    /**
     * When a later page fails, page steps back by one so the next load-more asks for it again. For
     * example, page 3 fails, page becomes 2, and loadAnchors(false) raises it back to 3. A failure
     * on page 1 leaves it at 1. Existing rows stay shown; with none, state 1, the error view, is
     * shown.
     */
    @Override
    public void showError() {
        ToastUtils.showToast(1000);
        if (page > 1) {
            page--;
        }
        if (anchorAdapter.getData().size() > 0) {
            viewBinding.stateView.setViewState(0);
        } else {
            viewBinding.stateView.setViewState(1);
        }
    }

    @Override
    public void showEmpty() {
        // State 3 appears only when no refresh is running and the adapter holds no rows; during a
        // pull-to-refresh, or while rows are present, the content state stays.
        if (!viewBinding.refreshLayout.isRefreshing() && anchorAdapter.getData().size() <= 0) {
            viewBinding.stateView.setViewState(3);
        } else {
            viewBinding.stateView.setViewState(0);
        }
    }

    @Override
    public void showData(ApiResponse<ArrayList<SquareUser>> response) {
        // Replaces every data row with this page, as for a first load or refresh; the banner
        // header is not part of the data and stays.
        ArrayList<SquareUser> list = response.getData();
        anchorAdapter.setNewData(list);
    }

    @Override
    public void appendData(ApiResponse<ArrayList<SquareUser>> response) {
        ArrayList<SquareUser> list = response.getData();
        // A null or empty page is taken as the end of the list, so the load-more footer switches
        // to its end state instead of appending.
        if (list != null && list.size() > 0) {
            anchorAdapter.addData(list);
        } else {
            anchorAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onRelease() {
        // The banner timer is stopped before the base teardown so no tick moves the pager after
        // release.
        cancelBannerTimer();
        super.onRelease();
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    /**
     * 打招呼
     */
    @Subscribe
    public void onEvent(SquareChatEvent event) {
        // IS NOT CURRENT FRAGMENT, RETURN
        if (!getUserVisibleHint()) {
            // Events that arrive while this fragment is not the visible page are ignored, so only
            // the list on screen reacts.
            return;
        }
        // Marks the user as greeted and redraws that row with a payload. It then logs the greeting
        // and shows a dialog whose button opens the chat with the event's timestamp and message.
        if (event != null) {
            int position = event.getPosition();
            long timestamp = event.getTimestamp();
            ImMessage message = event.getMessage();
            if (anchorAdapter != null) {
                // The data index is the event position minus one, clamped at 0. For example,
                // position 3 reads data item 2, and position 0 reads item 0.
                SquareUser mSquareResponse = (SquareUser) anchorAdapter.getData().get(Math.max(event.getPosition() - 1, 0));
                mSquareResponse.setIsSayHi(1);
                anchorAdapter.notifyItemChanged(position, "payload");
            }
            // The same "sayhi" name is sent to two trackers: the analytics one named here and the
            // Firebase one imported above.
            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
            EventTracker.getInstance().logEvent("sayhi");
            ToastUtils.showDialog(true, AppUtils2.getAppContext().getString(R.string.tips),
                    AppUtils2.getAppContext().getString(R.string.reward_diamond_sayhi_tips),
                    R.drawable.pop_main,
                    v -> IMChatActivity.start(SocialApplication.getInstance(), timestamp, message));
        }
    }

    @Override
    public void onMessageEvent(String message) {
        // A nation-code change reloads from page 1, because every list request carries the nation
        // code read from AppSettings.
        if ("EVENT_NATION_CODE".equals(message)) {
            loadAnchors(true);
        }
    }

    /**
     * Disposes the auto-scroll subscription and clears the field, so a second call, or a call
     * before any timer started, does nothing.
     */
    protected void cancelBannerTimer() {
        if (null != timerDisposable) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Moves the pager forward one page, wrapping to 0 once the next index reaches the adapter's
     * count. For example, with count 5 and current item 4, the next index is 5, which wraps to 0.
     * With fewer than two banners, or before initBanner, nothing moves.
     */
    public void startBannerScroll() {
        if (null == bannerAdapter) {
            return;
        }
        if (banners.size() > 0 && banners.size() > 1) {
            int currentItem = binding.bannerPager.getCurrentItem();
            currentItem += 1;
            if (currentItem >= bannerAdapter.getCount()) {
                currentItem = 0;
            }
            binding.bannerPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Handles only events with source 1003, the value onItemClick passes to DetailsActivity. Here
     * the position is a data index, so the redrawn row is shifted by the header count. For
     * example, data item 2 with one header redraws row 3.
     */
    @Subscribe
    public void onEvent(ChatEvent event) {
        if (event != null && event.getSource() == 1003) {
            int position = event.getPosition();
            long timestamp = event.getTimestamp();
            ImMessage message = event.getMessage();
            if (anchorAdapter != null) {
                SquareUser mSquareResponse = (SquareUser) anchorAdapter.getData().get(position);
                mSquareResponse.setIsSayHi(1);
                anchorAdapter.notifyItemChanged(position + anchorAdapter.getHeaderLayoutCount(), "payload");
            }
            ToastUtils.showDialog(true, AppUtils2.getAppContext().getString(R.string.tips),
                    AppUtils2.getAppContext().getString(R.string.reward_diamond_sayhi_tips),
                    R.drawable.pop_main,
                    v -> IMChatActivity.start(SocialApplication.getInstance(), timestamp, message));
        }
    }

    /**
     * 加载主播列表
     */
    private void loadAnchors(boolean isRefresh) {
        //下拉刷新，或列表为空时请求第一页并更新banner
        if (isRefresh || anchorAdapter.getData().size() == 0) {
            page = 1;
            requestBanners();
        } else {
            // Load-more asks for the next page, so after page 2 the request is for page 3;
            // showError steps it back if that request fails.
            page++;
        }
        // Pages hold 20 items. The 3 goes to requestSquare as its type, and isRefresh goes as
        // isFirstLoad.
        presenter.requestSquare(page, 20, 3, AppSettings.getInstance().getNationCode(), isRefresh);
    }


    /**
     * 刷新banner数据
     */
    private void refreshBanner() {
        // With no banners, the pager is hidden and no new timer is started.
        if (banners.size() <= 0) {
            binding.bannerPager.setVisibility(View.GONE);
            return;
        }
        binding.bannerPager.setVisibility(View.VISIBLE);
        bannerAdapter.refresh(getActivity(), banners);
        updateIndicators();
        // A single banner shows no dots and cannot be swiped; two or more show the dots and allow
        // swiping.
        if (banners == null || banners.size() < 2) {
            binding.indicatorLayout.setVisibility(View.GONE);
            binding.bannerPager.setScroll(false);
        } else {
            binding.indicatorLayout.setVisibility(View.VISIBLE);
            binding.bannerPager.setScroll(true);
        }
        // Restarted on each successful banner load; startBannerTimer cancels the previous
        // subscription first, so only one timer runs.
        startBannerTimer();
    }

    /**
     * Rebuilds one dot per banner. The dot at the pager's current item modulo the banner count is
     * selected and sized to its content; the others are 4dp squares, and each dot has a 4dp right
     * margin. For example, current item 7 with 3 banners selects dot 1.
     */
    private void updateIndicators() {
        binding.indicatorLayout.removeAllViews();
        final int size = banners.size();
        int mIndex = binding.bannerPager.getCurrentItem();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getActivity());
            final int margin = DensityUtil.dp2px(4);
            imageView.setBackgroundResource(R.drawable.shape_banner_indicator);

            LinearLayout.LayoutParams params;
            if (mIndex % size == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(margin, margin);
            }
            params.rightMargin = margin;

            binding.indicatorLayout.addView(imageView, params);
            imageView.setSelected(mIndex % size == i);
        }
    }

    /**
     * Inflates the banner layout without a parent, sets up its pager, and adds it as the adapter's
     * header row.
     */
    private void initBinding() {
        binding = BannerBinding.inflate(getLayoutInflater(), null, false);
        initBanner();
        anchorAdapter.addHeaderView(binding.getRoot());
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // The adapter is created before any other setup, since load-more, item clicks and the
        // banner header all attach to it.
        anchorAdapter = new AnchorCardAdapter();
        anchorAdapter.setEnableLoadMore(true);
        anchorAdapter.setUpFetchEnable(false);
        CustomLinearLayoutManager footLayoutManager = new CustomLinearLayoutManager(getAttachedContext());
        anchorAdapter.setLoadMoreView(new DividerDecoration());
        anchorAdapter.bindToRecyclerView(viewBinding.recyclerView);
        viewBinding.recyclerView.setLayoutManager(footLayoutManager);
        viewBinding.recyclerView.setAdapter(anchorAdapter);
        viewBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        ((DefaultItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false); // 取消闪烁，RecyclerView 局部刷新会闪烁
        // Load-more requests the next page, while pull-to-refresh reloads from page 1.
        anchorAdapter.setOnLoadMoreListener(() -> onLoadMore(), viewBinding.recyclerView);
        viewBinding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        anchorAdapter.setOnItemClickListener((adapter, v, position) -> onItemClick(adapter, v, position));

        // When scrolling stops, the back-to-top button is hidden if the first visible row is row
        // 0, the banner header, and shown otherwise. Tapping it hides the button and jumps
        // straight to row 0.
        viewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private void scrollToTop(RecyclerView recyclerView, View view) {
                viewBinding.backTop.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);// 回到顶部
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    final int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滑动后
                        if (firstVisibleItemPosition == 0) {// 最顶部时
                            viewBinding.backTop.setVisibility(View.GONE);
                        } else {
                            viewBinding.backTop.setVisibility(View.VISIBLE);
                            // The listener is set again on each stop away from the top, replacing
                            // the earlier one.
                            viewBinding.backTop.setOnClickListener(v -> scrollToTop(recyclerView, v));
                        }
                    }
                }
            }
        });
        // Runs last because it adds the header to the adapter created above.
        initBinding();
    }
    public static AnchorListFragment newInstance() {
        // The argument bundle is left empty; nothing in this class reads from it.
        Bundle args = new Bundle();
        AnchorListFragment fragment = new AnchorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        bannerAdapter = new VoiceBannerAdapter();
        binding.bannerPager.setAdapter(bannerAdapter);
        // The pager index itself can exceed the number of banners; the dot choice always reduces
        // it modulo the banner count.
        binding.bannerPager.setCurrentItem(1073741823);
        binding.bannerPager.setClipChildren(false);
        bannerAdapter.setItemClickListener((itemView, item, position) -> onBannerClick(itemView, item, position));
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The guard skips the modulo when no banners are loaded, where dividing by a count
                // of zero would throw.
                if (banners.size() > 0) {
                    updateIndicator(position % banners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 请求banner图片
     */
    private void requestBanners() {
        // Any banner request still running is disposed first, so only the newest response updates
        // the header.
        RxUtils.dispose(bannerRequest);
        // Results and errors are delivered on the main thread because they change views.
        bannerRequest = ServiceFactory.getServerService()
                .bannerList(3, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannerLoaded, this::onBannerError);
    }

    private void initEmptyView() {
        // Wires retry on state 2, the empty view, and state 1, the error view. If the empty view
        // is missing, the method returns before the error view gets its listener.
        EmptyView emptyView = (EmptyView) viewBinding.stateView.getStateView(2);
        if (emptyView == null) return;
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(() -> onEmptyRetry());
        ErrorView errorView = (ErrorView) viewBinding.stateView.getStateView(1);
        errorView.setOnRetryListener(() -> onErrorRetry());
    }

    /**
     * banner图片点击事件
     */
    private void onBannerClick(View itemView, BannerItem item, int position) {
        // 统计
        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_banner_click");
        // The click is counted even when offline; without a connection, only a toast is shown
        // instead of opening the banner's url.
        if (!NetworkUtils.isConnected(mContext)) {
            ToastUtils.showToast(1000);
        } else {
            ChatRouter.open(mContext, item.getUrl());
        }
    }

    private void onLoadMore() {
        loadAnchors(false);
    }

    private void onRefresh() {
        loadAnchors(true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is used directly as a data index. An empty list or a null entry is ignored.
        ArrayList<SquareUser> list = (ArrayList<SquareUser>) anchorAdapter.getData();
        if (list.size() == 0) {
            return;
        }
        SquareUser userInfo = list.get(position);
        if (userInfo == null) {
            return;
        }
        // Tablets pass the head picture as a one-item photo array. Both forms pass the position
        // and source 1003, which the ChatEvent handler checks and uses.
        if (DensityUtil.isTablet()) {
            DetailsActivity.startWithPhotos(SocialApplication.getInstance(), userInfo.getUserId(),position, new String[]{userInfo.getHeadPic()}, 1003);
        } else {
            DetailsActivity.startSimple(SocialApplication.getInstance(), userInfo.getUserId(), position,1003);
        }
    }

    /**
     * Cancels any earlier timer, then ticks every 4 seconds after a first 4-second delay. Ticks
     * arrive on the main thread, where the pager can be changed; errors are only printed.
     */
    private void startBannerTimer() {
        cancelBannerTimer();
        timerDisposable = Observable.interval(4, 4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannerTick, Throwable::printStackTrace);
    }

    /**
     * Resizes the existing dots in place instead of rebuilding them: dot index becomes the
     * selected, content-sized dot, and the rest become 4dp squares. Does nothing before
     * updateIndicators has added any dots.
     */
    private void updateIndicator(int index) {
        int count = binding.indicatorLayout.getChildCount();
        if (count <= 0) return;

        for (int i = 0; i < count; i++) {
            View imageView = binding.indicatorLayout.getChildAt(i);
            final int margin = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if (index == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = margin;
                params.height = margin;
            }
            imageView.setLayoutParams(params);
            imageView.setSelected(index == i);
        }
    }

    /**
     * Handle to the banner request in flight, so requestBanners can dispose it before starting
     * another.
     */
    private Disposable bannerRequest;

    private void onBannerLoaded(ApiResponse response) throws Exception {
        // Only a response that ApiResultChecker accepts replaces the banners and rebuilds the
        // header. The request handle is disposed in either case.
        if (ApiResultChecker.isSuccess(response)) {
            banners.clear();
            banners = (List<BannerItem>) response.getData();
            refreshBanner();
        }
        RxUtils.dispose(bannerRequest);
    }

    private void onBannerError(Throwable throwable) throws Exception {
        // A failed banner load is only logged; the current banners and timer are kept.
        throwable.printStackTrace();
        RxUtils.dispose(bannerRequest);
    }

    private void onMatchClick(View view) {
        // While the quick-call flag is false, a tap shows a confirmation dialog; otherwise it
        // opens FactMatchActivity directly. Showing, cancelling and continuing are each logged to
        // MobclickAgent.
        if (!AppSettings.getInstance().isShowQuickCall()) {
            BottomConfirmDialog dialog = BottomConfirmDialog.newInstance(getChildFragmentManager(), true, true,
                    getString(R.string.quick_call_hint),
                    getString(R.string.quick_call_button_hint),
                    getString(R.string.detail_continue),
                    getString(R.string.cancel));
            dialog.build();
            MobclickAgent.onEvent(mContext, "match_popup_show");
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(mContext, "match_popup_cancel");
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(view1 -> onMatchContinue(dialog, view1));
            // The flag is set when the dialog is shown, not when it is confirmed, so even a
            // cancelled first tap skips the dialog afterwards.
            AppSettings.getInstance().setShowQuickCall(true);
        } else {
            FactMatchActivity.open(mContext,false);
        }
    }

    private void onMatchContinue(BottomConfirmDialog dialog, View view1) {
        FactMatchActivity.open(mContext, false);
        MobclickAgent.onEvent(mContext, "match_popup_continue");
        dialog.dismiss();
    }

    private void onEmptyRetry() {
        // Offline taps do nothing, so the current state view stays shown.
        if (NetworkUtils.isConnected(getAttachedContext())) {
            loadAnchors(true);
        }
    }

    private void onErrorRetry() {
        if (NetworkUtils.isConnected(getAttachedContext())) {
            loadAnchors(true);
        }
    }

    /**
     * The tick count is ignored; each tick moves the pager forward one page.
     */
    private void onBannerTick(Long aLong) throws Exception {
        startBannerScroll();
    }

}
