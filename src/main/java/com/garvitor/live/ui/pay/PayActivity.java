/*
 * Gem purchase screen: it reads launch extras, shows a looping auto-scrolling banner above a
 * tabbed pager of payment channels, and manages leaving the screen. Channel tabs are built once.
 * They come straight from ProductCacheManager's cached configs when any exist; otherwise they come
 * from the configs delivered to onChannelsLoaded after presenter.loadChannels, and the
 * loadedFromCache flag records which path was taken. The banner timer runs between onResume and
 * onPause. String messages in onMessageEvent start or stop it, or trigger a user-info refresh
 * whose level is compared with lastLevel. Closing or going back may first show a web-pay prompt or
 * a keep-buying dialog, depending on AppSettings.
 */
package com.garvitor.live.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.cloud.im.ui.text.TextLinkHelper;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.ProductCacheManager;
import com.garvitor.live.databinding.ActivityPayBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.report.EventReporter;
import com.garvitor.live.ui.dialog.BuyExitDialog;
import com.garvitor.live.ui.dialog.PromptDialog;
import com.garvitor.live.ui.limited.LimitedGemsActivity;
import com.garvitor.live.ui.limited.manager.LimitedManager;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.order.OrderRecordsActivity;
import com.garvitor.live.ui.pay.adapter.PayBannerPageAdapter;
import com.garvitor.live.ui.pay.gemcontract.ChannelPresenter;
import com.garvitor.live.ui.pay.gemcontract.ChannelView;
import com.garvitor.live.ui.pay.gemfragment.GemPayFragment;
import com.garvitor.live.ui.pay.presenter.PayPresenter;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.WebViewManager;
import com.garvitor.live.widget.tab.TabItem;
import com.garvitor.stats.core.tracker.StatsTracker;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseMvpActivity<ActivityPayBinding, ChannelPresenter, ChannelView> implements ViewPager.OnPageChangeListener, ChannelView {
    private List<Integer> pageIds;
    private PayBannerPageAdapter bannerAdapter;
    /**
     * Launch position from the POSITION extra. It offsets the banner's starting page and is saved
     * as the last clicked gems position.
     */
    private int position;
    /**
     * Channel type from START_TYPE that picks the tab selected first; -1 when the extra is absent.
     */
    private int startType = -1;
    /**
     * True unless the launch intent sets is_no_balance to false. It selects the "live" position
     * label and makes finish send EVENT_FINISH_CALLING_NO_GEM.
     */
    private boolean noBalance = true;
    /**
     * Set when tabs were built from cached channels, so that onChannelsLoaded only refreshes the
     * cache.
     */
    private boolean loadedFromCache;
    private Disposable userInfoDisposable;
    private Disposable bannerTimer;
    private List<TabItem> tabs;
    /**
     * User level read in onCreate; onUserInfoLoaded shows the upgrade toast only when a fetched
     * level is higher than this.
     */
    private int lastLevel;
    private BuyExitDialog keepDialog;
    private PromptDialog gemsDialog;
    /**
     * Source read from AnalyticsManager in reportGemShow and passed to each GemPayFragment.
     */
    private String sourceTag;

    @Override
    protected void initData() {
        super.initData();
        // Missing extras fall back to defaults. An intent from createIntent adds none, so it gives
        // position 0, startType -1 and noBalance true.
        try {
            Intent intent = getIntent();
            position = intent.getIntExtra("POSITION", 0);
            startType = intent.getIntExtra("START_TYPE", -1);
            noBalance = intent.getBooleanExtra("is_no_balance", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        // Page state is 0 here; showKeepDialog switches it to 1.
        AnalyticsManager.getInstance().setPageState(0);
        setupToolbar();
        // Must run before any tabs are built, because it sets sourceTag, which initTabs passes to
        // every GemPayFragment.
        reportGemShow();

        // Event parameters sent with gem_show: position is "live" when opened with no balance,
        // otherwise the numeric position, such as "2".
        HashMap<String, String> map = new HashMap<>();
        if (noBalance) {
            map.put("position", "live");
        } else {
            map.put("position", String.valueOf(position));
        }
        initBanner();
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        // Channels are requested from the server every time. When cached channels exist they show
        // tabs immediately, and the server result then only updates the cache.
        presenter.loadChannels(1);
        ArrayList<ChannelItem.PaymentConfig> channels = ProductCacheManager.getInstance().getCachedChannels();
        if (channels != null && channels.size() > 0) {
            loadedFromCache = true;
            initTabs(channels);
        }
        binding.btnOrderRecords.setOnClickListener(v -> onOrderClick(v));
        AppSettings.getInstance().setLastClickGemsPosition(position);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "gem_show", map);
        EventReporter.getInstance().reportEvent("gem_show", new org.json.JSONObject());
        StatsTracker.getInstance().track("k_gem_show");
        binding.tvAgreement.setText(TextLinkHelper.createLinkText(getString(R.string.click_for_buy_will_accept), new String[]{getString(R.string.term_of), getString(R.string.privacy_policy)}, -9927681, value -> onAgreementClick(value), binding.tvAgreement));
    }

    private void reportGemShow() {
        sourceTag = AnalyticsManager.getInstance().getSource();
        Map<String, Object> params = new HashMap<>();
        // Neither tracker logs anything when no source is set.
        if (!TextUtils.isEmpty(sourceTag)) {
            params.put("source", sourceTag);
            EventTracker.getInstance().logEvent("gem_show", params);

            StatsTracker.getInstance().track("gem_show");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the message is sent whichever path closes the screen.
        if(noBalance) {
            EventBus.getDefault().post("EVENT_FINISH_CALLING_NO_GEM");
        }
        overridePendingTransition(R.anim.pay_enter, R.anim.pay_exit);
    }

    private void showKeepDialog() {
        // Created once and reused on later close attempts; its cancel listener dismisses it and
        // closes the activity.
        if (keepDialog == null) {
            keepDialog = BuyExitDialog.newInstance(getSupportFragmentManager(), 1002);
            keepDialog.setCancelListener(v -> onKeepDialogExit(v));
        }
        keepDialog.showDialog();
        EventBus.getDefault().post("SHOW_KEEP_DIALOG");
        AnalyticsManager.getInstance().setPageState(1);
    }

    private void showGemsDialog() {
        // Built once. Confirm opens the pay web URL and records that the prompt was used; cancel
        // closes the screen.
        if (gemsDialog == null) {
            gemsDialog = PromptDialog.newInstance(getSupportFragmentManager(), 1001);
            gemsDialog.setFirstListener(v -> onGemsDialogConfirm(v));
            gemsDialog.setSecondListener(v -> onGemsDialogCancel(v));
        }
        gemsDialog.showDialog();
    }

    protected boolean hasToolbar() {
        return true;
    }

    public static void startPayActivity(Context paramContext) {
        paramContext.startActivity(createIntent(paramContext));
    }

    public static void startWithNoBalance(Context context, boolean isNoBalance) {
        final Intent intent;
        // Opens LimitedGemsActivity instead when the first-charge discount window switch is 1 and
        // the user is either limited or of user type 1. For example, user type 1 with the switch
        // at 0 still opens PayActivity.
        if ((LimitedManager.getInstance().isLimited() || AppSettings.getInstance().getUserInfo().getUserType() == 1) && AppSettings.getInstance().getGemBuyFirstChargeDiscountWindowSwitch() == 1) {
            intent = new Intent(context, LimitedGemsActivity.class);
        }else{
            intent = new Intent(context, PayActivity.class);
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("is_no_balance", isNoBalance);
        context.startActivity(intent);
    }

    /**
     * Always opens PayActivity, skipping the limited-offer check, and puts the channel type to
     * preselect in START_TYPE.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, PayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtra("START_TYPE", type);
        context.startActivity(intent);
    }

    // Auto-scrolls the banner every 3 seconds
    private void startOnlineBanner() {
        // Disposes any running timer first, so repeated START_ONLINE_BANNER_TIMER messages or
        // resumes never stack two timers. Tick errors are ignored.
        stopOnlineBanner();
        bannerTimer = Observable.interval(3L, 3L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> onBannerTick(t), e -> {
        });
    }

    private void stopOnlineBanner() {
        RxUtils.dispose(bannerTimer);
    }

    private void updateIndicator(int position) {
        // The selected dot keeps its drawable's natural size, and every other dot is forced to a
        // 4dp square.
        int childCount = binding.layoutIndicator.getChildCount();
        if (childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            View child = binding.layoutIndicator.getChildAt(i);
            int childWidth = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (position == i) {
                param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                param.width = childWidth;
                param.height = childWidth;
            }
            child.setLayoutParams(param);
            child.setSelected(position == i);
        }
    }

    /**
     * Chooses the same target as startWithNoBalance but adds no extras, so a PayActivity opened
     * this way keeps noBalance true and startType -1.
     */
    public static Intent createIntent(Context paramContext) {
        Intent localIntent;
        if ((LimitedManager.getInstance().isLimited() || AppSettings.getInstance().getUserInfo().getUserType() == 1) && AppSettings.getInstance().getGemBuyFirstChargeDiscountWindowSwitch() == 1) {
            localIntent = new Intent(paramContext, LimitedGemsActivity.class);
        } else {
            localIntent = new Intent(paramContext, PayActivity.class);
        }
        if (!(paramContext instanceof Activity)) {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return localIntent;
    }

    private void initBanner() {
        // Four banner pages; the adapter and the indicator dots are both sized from this list.
        pageIds = new ArrayList<>();
        pageIds.add(Integer.valueOf(0));
        pageIds.add(Integer.valueOf(1));
        pageIds.add(Integer.valueOf(2));
        pageIds.add(Integer.valueOf(3));
        bannerAdapter = new PayBannerPageAdapter(pageIds);
        binding.bannerPager.setAdapter(bannerAdapter);
        binding.bannerPager.addOnPageChangeListener(this);
        // Start far from the first page so the banner can loop in both directions
        binding.bannerPager.setCurrentItem(pageIds.size() * 1000 + position);
        // Reads the item just set. With four pages and position 2 the item is 4002, and 4002 % 4 =
        // 2, which marks the third dot.
        initBannerIndicators();
    }

    private void initBannerIndicators() {
        binding.layoutIndicator.removeAllViews();
        // Rebuilds the dots from scratch: one per page, each with a 4dp right margin, and the
        // current page's dot at natural size and selected.
        int total = pageIds.size();
        int curPosition = binding.bannerPager.getCurrentItem();
        for (int i = 0; i < total; i++) {
            ImageView child = new ImageView(this);
            int childWidth = DensityUtil.dp2px(4);
            child.setBackgroundResource(R.drawable.selector_banner_indicator);
            int pageIndex = curPosition % total;
            LinearLayout.LayoutParams params;
            if (pageIndex == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(childWidth, childWidth);
            }
            params.rightMargin = childWidth;
            binding.layoutIndicator.addView(child, params);
            child.setSelected(pageIndex == i);
        }
    }

    private void initTabs(ArrayList<ChannelItem.PaymentConfig> configs) {
        // An empty list leaves tabs unset and the channel pager without an adapter.
        if (configs.size() == 0) {
            return;
        }
        tabs = new ArrayList<>();
        PayPagerAdapter payPagerAdapter = new PayPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Channel types supported by the installed pay SDKs, compared as strings.
        Set<String> sets = AppSettings.getInstance().getPaySdkList();
        for (int i = 0; i < configs.size(); i++) {
            ChannelItem.PaymentConfig config = configs.get(i);
            // Configs with interface type 1 appear only when their channel type is in that set;
            // channel type 10 is always skipped.
            if (config.getInterfaceType() == 1 && !sets.contains(String.valueOf(config.getChannelType()))) {
                continue;
            }
            if(config.getChannelType() == 10){
                continue;
            }
            String source = config.getChannelName();
            // Fragments and tabs are appended together, so page i and tab i come from the same
            // config.
            fragments.add(GemPayFragment.newInstance(config.getChannelType(), source, sourceTag, config.getBrowserType()));
            TabItem tabItem = new TabItem();
            tabItem.setIcon(config.getChannelIcon());
            tabItem.setBackgroundColor(config.getBackgroundColor());
            tabItem.setSubChannelType(config.getSubChannelType());
            tabItem.setTitle(config.getChannelName());
            tabItem.setHot(config.getIsHot());
            tabs.add(tabItem);
        }
        payPagerAdapter.setFragments(fragments);
        int defaultIndex = 0;
        // Picks the first shown tab whose channel type equals startType, or 0 if none does; with
        // the default startType of -1, the first tab opens.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getArguments().getInt("from_type") == startType) {
                defaultIndex = i;
                break;
            }
        }
        // Keeps two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(payPagerAdapter);
        binding.viewPager.setCurrentItem(defaultIndex);
        PayTabHelper.initChannelTabs(binding.tabLayout, tabs);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    private void onCloseClick(View v) {
        // Shows the web-pay prompt only while it has not been used, the user has no recharges, the
        // pay web type is 2 and a pay URL exists. Otherwise the close-window switch decides
        // between the keep dialog and finishing.
        if (!AppSettings.getInstance().isPayProxyShowed() && AppSettings.getInstance().getUserInfo().getRechargeCount() == 0 && AppSettings.getInstance().getConfigInfo().getPayProxyType() == 2 && !TextUtils.isEmpty(AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl())) {
            showGemsDialog();
            return;
        }
        if (AppSettings.getInstance().getBuyVipCloseWindowsSwitch() == 1) {
            showKeepDialog();
        } else {
            finish();
        }
    }

    private void onOrderClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "order_gem_click");
        OrderRecordsActivity.start(this);
    }

    private void onAgreementClick(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Matches the clicked span text, ignoring case, against the two localized labels; any
        // other text does nothing.
        if (value.equalsIgnoreCase(getString(R.string.term_of))) {
            WebViewManager.open(this, "http://legal.example/terms", getString(R.string.term_of));
        } else if (value.equalsIgnoreCase(getString(R.string.privacy_policy))) {
            WebViewManager.open(this, "http://legal.example/privacy", getString(R.string.privacy_policy));
        }
    }

    @Override
    protected ChannelPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed2() {
        // Same checks as onCloseClick, except that the last branch falls back to the base back
        // handling instead of finish.
        if (!AppSettings.getInstance().isPayProxyShowed() && AppSettings.getInstance().getUserInfo().getRechargeCount() == 0 && AppSettings.getInstance().getConfigInfo().getPayProxyType() == 2 && !TextUtils.isEmpty(AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl())) {
            showGemsDialog();
            return;
        }
        if (AppSettings.getInstance().getBuyVipCloseWindowsSwitch() == 1) {
            showKeepDialog();
        } else {
            super.onBackPressed2();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the baseline level is set before the base setup runs.
        lastLevel = AppSettings.getInstance().getUserInfo().getLevel();
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.pay_enter, R.anim.pay_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a user-info request still in flight when the screen is destroyed.
        RxUtils.dispose(userInfoDisposable);
    }

    @Override
    public void dismissLoading() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GooglePurchaseEvent event) {
        Purchase purchase = event.getPurchase();
        // Events without a purchase are ignored; otherwise the purchase is handled and a success
        // toast is shown.
        if (purchase != null) {
            PurchaseHelper.handlePurchase(purchase);
            ToastUtils.show(false, AppUtils2.getAppContext().getString(R.string.privilege_upgrade_v1_success_tip), R.drawable.toast_icon_success);
        }
    }

    @Override
    @Subscribe
    public void onMessageEvent(String msg) {
        switch (msg) {
            case "EVENT_ME_UPDATE_USER_INFO":
                // Each refresh message disposes and replaces the stored handle, and onUserInfoLoaded
                // or onUserInfoError disposes it when the request ends.
                RxUtils.dispose(userInfoDisposable);
                userInfoDisposable = ServiceFactory.getServerService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> onUserInfoLoaded(r), e -> onUserInfoError(e));
                break;
            case "STOP_ONLINE_BANNER_TIMER":
                stopOnlineBanner();
                break;
            case "START_ONLINE_BANNER_TIMER":
                startOnlineBanner();
                break;
        }
    }

    private void onUserInfoLoaded(ApiResponse response) throws Exception {
        if (response != null && response.getData() != null) {
            AppSettings.getInstance().setUserInfo((UserInfo) response.getData());
            // Toasts only when the level rises. With lastLevel 3, a fetched level 4 shows the
            // toast and sets lastLevel to 4; a later fetch of 4 stays silent.
            if (((UserInfo) response.getData()).getLevel() > lastLevel) {
                ToastUtils.show(false, AppUtils2.getAppContext().getString(R.string.privilege_upgrade_v1_success_tip), R.drawable.toast_icon_success);
                lastLevel = ((UserInfo) response.getData()).getLevel();
            }
        }
        RxUtils.dispose(userInfoDisposable);
    }

    private void onUserInfoError(Throwable e) throws Exception {
        RxUtils.dispose(userInfoDisposable);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void onKeepDialogExit(View view) {
        keepDialog.dismiss();
        finish();
    }

    private void onGemsDialogConfirm(View view) {
        WebViewActivity.start(this, AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl());
        // The close and back checks require isPayProxyShowed to be false, and this call records
        // that the prompt was used.
        AppSettings.getInstance().markPayProxyShowed();
        gemsDialog.dismiss();
    }

    private void onGemsDialogCancel(View view) {
        gemsDialog.dismiss();
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        // Converts the virtual pager item to a page index; for example, item 4005 with four pages
        // gives dot 1.
        updateIndicator(position % pageIds.size());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer stops while the screen is paused, and onResume restarts it.
        stopOnlineBanner();
    }

    @Override
    public void onPurchaseFailed() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        startOnlineBanner();
        // Sends the same string that onMessageEvent handles by fetching user info, so a level
        // gained while the screen was away can trigger the upgrade toast on return.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    private void onBannerTick(Long t) throws Exception {
        scrollToNextBanner();
    }

    public void scrollToNextBanner() {
        // Skips the tick when the banner is not set up, the adapter disables scrolling, or there
        // are no pages.
        if (bannerAdapter == null) return;
        if (!bannerAdapter.isScrollEnable()) return;
        if (pageIds.size() <= 0) return;
        int scrollPosition = binding.bannerPager.getCurrentItem() + 1;
        // Wraps to item 0 once the next item would reach the adapter's count.
        if (scrollPosition >= bannerAdapter.getCount()) {
            scrollPosition = 0;
        }
        binding.bannerPager.setCurrentItem(scrollPosition);
    }

    @Override
    public void onChannelsLoaded(ApiResponse<ChannelItem> response) {
        // Configs are always cached. Tabs are built here only when initViews found no cached
        // channels, which keeps them from being built twice.
        if (response != null && response.getData() != null && response.getData().getConfigs() != null) {
            ProductCacheManager.getInstance().cacheChannels(response.getData().getConfigs());
            if(loadedFromCache) {
                return;
            }
            initTabs(response.getData().getConfigs());
        }
    }

    @Override
    public void onPurchaseSuccess() {

    }

    private class PayPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must be set before the adapter is attached, because getCount reads its size.
         */
        private ArrayList<Fragment> mFragments;

        public PayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the outer tabs list, which initTabs fills in the same order as the
            // fragments.
            return tabs.get(position).getTitle();
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragments = fragments;
        }
    }
}
