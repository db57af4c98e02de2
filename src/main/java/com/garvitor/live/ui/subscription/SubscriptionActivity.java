/*
 * Runs the VIP subscription screen: a looping promo banner at the top, one pager tab per payment
 * channel below it, and a buy button that starts the Play billing flow, a gem purchase or a web
 * payment request, depending on the selected tab's type. Payment configs come from
 * ProductCacheManager2 at start and, when that cache is empty, from onProductsLoaded. Purchase and
 * URL results return through the SubscriptionView callbacks. Closing can be held back by a
 * pay-proxy prompt or an exit-retention dialog. Every exit through finish() logs analytics, may
 * show an interstitial ad and can post EVENT_FINISH_CALLING_NO_VIP, while banner scrolling follows
 * onResume, onPause and EventBus messages.
 */
package com.garvitor.live.ui.subscription;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.cloud.im.log.IMLog;
import com.cloud.im.ui.text.TextLinkHelper;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.RandomUtils;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.api.model.DiamondItem;
import com.garvitor.live.api.model.PayChannel;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.ProductCacheManager2;
import com.garvitor.live.databinding.ActivitySubscriptionBinding;
import com.garvitor.live.feature.FeatureFlags;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.adsgetcoin.ADGetCoinActivity;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.dialog.BuyExitDialog;
import com.garvitor.live.ui.dialog.PromptDialog;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.order.OrderRecordsActivity;
import com.garvitor.live.ui.pay.PayTabHelper;
import com.garvitor.live.ui.subscription.adapter.SubscriptionBannerPageAdapter;
import com.garvitor.live.ui.subscription.fragment.SubscriptionFragment;
import com.garvitor.live.ui.vip.contract.SubscriptionPresenter;
import com.garvitor.live.ui.vip.contract.SubscriptionView;
import com.garvitor.live.ui.vip.presenter.SubscriptionPresenterImpl;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.garvitor.live.widget.WebViewManager;
import com.garvitor.live.widget.tab.TabItem;
import com.garvitor.stats.core.tracker.StatsTracker;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionActivity extends BaseMvpActivity<ActivitySubscriptionBinding, SubscriptionPresenter, SubscriptionView>
        implements ViewPager.OnPageChangeListener, SubscriptionView {

    /**
     * Values handed to the banner adapter. Its size is the modulus that maps the looping pager's
     * item index to an indicator dot, so it must match the number of dots built by initIndicators.
     */
    private List<Integer> bannerPositions;
    private SubscriptionBannerPageAdapter bannerAdapter;
    private Disposable bannerTimer;
    /**
     * Requested banner entry from the POSITION extra, which initBanner may rewrite. It is also
     * stored as the last clicked VIP position, and onBuyClick and finish() compare it with 10000
     * to log the new-user-window events.
     */
    private int position;
    private LoadingDialog loadingDialog;
    /**
     * Reused buffer that is cleared and refilled with the chosen tab's product ids on every
     * billing attempt.
     */
    private ArrayList<String> skuIds = new ArrayList<>();
    private String source;
    /**
     * True when initViews built the tabs from cached configs; it stops onProductsLoaded from
     * building them again.
     */
    private boolean hasServerList;
    /**
     * Filled in lockstep with fragments by initTabs, so index i in both lists describes the same
     * channel; getPageTitle relies on this.
     */
    private List<TabItem> tabItems;
    private ArrayList<Fragment> fragments;
    private ValueAnimator pulseAnimator;
    private BottomConfirmDialog confirmDialog;
    private BuyExitDialog exitDialog;
    private PromptDialog payDialog;
    /**
     * Set to the chosen tab's getFromTitle() just before a web payment request, then used as the
     * page title when onPayUrlResult opens the in-app web view.
     */
    private String payUrl;
    /**
     * Channel pager index last reported by its page listener; it stays 0 until the user changes
     * page.
     */
    private int selectedIndex;
    /**
     * Channel type to open first; it is -1 when no int START_TYPE extra was given.
     */
    private int startType = -1;
    /**
     * Becomes true once the exit-retention dialog has been shown. After that, vip_click events
     * carry sub_source keep_vip and the web payment report sends 1 instead of 0.
     */
    private boolean keepVip;
    private Disposable userInfoDisposable;
    /**
     * When true, finish() posts EVENT_FINISH_CALLING_NO_VIP. Every launch path except
     * startWithPositionAndType leaves it true.
     */
    private boolean notifyCallingOnFinish = true;

    /**
     * Each launcher adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because
     * Android needs that flag to start an activity from such a context.
     */
    public static void startWithType(Context c,int startType) {
        Intent intent = new Intent(c, SubscriptionActivity.class);
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("START_TYPE", startType);
        c.startActivity(intent);
    }

    public static void startWithPosition(Context c,int pos) {
        Intent intent = new Intent(c, SubscriptionActivity.class);
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("POSITION", pos);
        c.startActivity(intent);
    }

    /**
     * Stores a boolean under the same START_TYPE key that startWithType uses for an int.
     * readIntentExtras reads that key both ways, and Bundle returns the default when the stored
     * type differs. So this launch leaves startType at -1 and sets notifyCallingOnFinish, while an
     * int launch leaves notifyCallingOnFinish at true.
     */
    public static void startWithPositionAndType(Context c, int pos,boolean notifyCallingOnFinish) {
        Intent intent = new Intent(c, SubscriptionActivity.class);
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("POSITION", pos);
        intent.putExtra("START_TYPE", notifyCallingOnFinish);
        c.startActivity(intent);
    }

    /**
     * Launches with no extras, so position is 0, startType is -1 and notifyCallingOnFinish is
     * true.
     */
    public static void start(Context c){
        c.startActivity(createIntent(c));
    }

    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, SubscriptionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected SubscriptionPresenter createPresenter() {
        return new SubscriptionPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscription;
    }

    public boolean isImmersive() {
        return true;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        try {
            Intent input = getIntent();
            // A null intent keeps the defaults: banner position 0, no preferred channel, and the
            // notification on finish.
            position = input != null ? input.getIntExtra("POSITION", 0) : 0;
            startType = input != null ? input.getIntExtra("START_TYPE", -1) : -1;
            notifyCallingOnFinish = input != null ? input.getBooleanExtra("START_TYPE", true) : true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void initViews() {
        // The track type starts at 0 on every open; showExitDialog changes it to 1.
        AnalyticsManager.getInstance().setTrackType(0);
        // The source is read once here. It is then reused in event maps and the web payment
        // report, and it is restored with setSource before the billing flow.
        source = AnalyticsManager.getInstance().getSource();

        HashMap map = new HashMap();
        map.put("position", String.valueOf(position));
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }

        AppSettings.getInstance().setLastClickVipPosition(position);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_show", map);
        EventTracker.getInstance().logEvent("vip_show", map);
        StatsTracker.getInstance().track("vip_show");
        StatsTracker.getInstance().track("k_vip_show");

        // initBanner can rewrite position from 7 to 6, so the events and the stored last position
        // above record the value as it was requested.
        setupTransparentStatusBar(false);
        preloadInterstitialAd();
        initBanner();
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // loadingDialog has to exist before any buy click, because the gem and web payment paths
        // call showLoading on it.
        loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        binding.buyButton.setOnClickListener(this::onBuyClick);
        presenter.reportEntry(2);
        // With no cached configs, the channel pager stays empty and buy clicks return early until
        // onProductsLoaded supplies configs.
        ArrayList<ChannelItem.PaymentConfig> psc = ProductCacheManager2.getInstance().getPayConfigs();
        if(psc != null && psc.size() > 0){
            hasServerList = true;
            initTabs(psc);
        }

        startPulseAnimation();
        binding.orderVipButton.setOnClickListener(this::onOrderVipClick);
        binding.getCoinButton.setOnClickListener(this::onGetCoinClick);
        // Initial legal-link text. The channel pager listener replaces it on later page changes,
        // based on the tab's browser type.
        binding.protocolText.setText(TextLinkHelper.createLinkText(getString(R.string.txt_vip_link_tip), new String[]{getString(R.string.text_user_agreement), getString(R.string.text_privacy)}, -9927681, this::onAgreementClick, binding.protocolText));
        binding.orderRecordsButton.setOnClickListener(this::onOrderRecordsClick);
    }

    private void initBanner() {
        bannerPositions = new ArrayList<>();
        bannerPositions.add(0);
        bannerPositions.add(1);
        bannerPositions.add(2);
        bannerPositions.add(3);
        bannerPositions.add(4);
        bannerPositions.add(5);
        // Entry 6 is added only when it was requested explicitly. With the feature flag on, 7 is
        // appended. If 7 was requested without 6 in the list, position becomes 6, which is the
        // index of value 7 in the list 0..5,7.
        boolean display = false;
        if (position == 6) {
            bannerPositions.add(6);
            display = true;
        }

        if(FeatureFlags.getInstance().isEnabled()){
            bannerPositions.add(7);
            if(!display && position == 7){
                position = 6;
            }
        }

        bannerAdapter = new SubscriptionBannerPageAdapter(bannerPositions);
        binding.bannerPager.setAdapter(bannerAdapter);
        // The start item is the list size times 1000 plus position. For example, 6 entries and
        // position 2 give item 6002, and 6002 % 6 = 2 selects the third dot. With the flag on and
        // 7 rewritten to 6, 7 entries give 7006, and 7006 % 7 = 6 is the slot that holds value 7.
        binding.bannerPager.addOnPageChangeListener(this);
        // start far into the page range so the banner can loop in both directions
        binding.bannerPager.setCurrentItem(bannerPositions.size() * 1000 + position);
        // This must run after setCurrentItem, because the selected dot is derived from the pager's
        // current item.
        initIndicators();
    }

    private void initIndicators() {
        // Rebuilds one dot per banner entry. The selected dot uses WRAP_CONTENT so its drawable
        // decides its size, the others are fixed 4dp squares, and every dot gets a 4dp right
        // margin. updateIndicator later edits these same layout params in place.
        binding.indicatorLayout.removeAllViews();
        int count = bannerPositions.size();
        int currentPosition = binding.bannerPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(this);
            int size = DensityUtil.dp2px(4);
            view.setBackgroundResource(R.drawable.bg_banner_indicator_selector);
            LinearLayout.LayoutParams params;
            if (currentPosition % count == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(size, size);
            }
            params.rightMargin = size;
            binding.indicatorLayout.addView(view, params);
            view.setSelected(currentPosition % count == i);
        }
    }

    private void initTabs(ArrayList<ChannelItem.PaymentConfig> psc) {
        // An empty list returns before tabItems and fragments are created, so those fields stay
        // null and onBuyClick returns early.
        if(psc.size() == 0){
            return;
        }
        tabItems = new ArrayList<>();
        int startIndex = 0;
        fragments = new ArrayList<>();
        Set<String> paySdkList = AppSettings.getInstance().getPaySdkList();
        for (int i = 0; i < psc.size(); i++) {
            ChannelItem.PaymentConfig info = psc.get(i);
            // SDK channels are only shown when the SDK is enabled for this user
            if(info.getInterfaceType() == 1 && !paySdkList.contains(String.valueOf(info.getChannelType()))){
                continue;
            }

            String title = info.getChannelName();
            SubscriptionFragment sf = SubscriptionFragment.newInstance(info.getChannelType(), title,info.getBrowserType());
            fragments.add(sf);
            TabItem ti = new TabItem();
            ti.setIcon(info.getChannelIcon());
            ti.setBackgroundColor(info.getBackgroundColor());
            ti.setSubChannelType(info.getSubChannelType());
            ti.setTitle(info.getChannelName());
            ti.setHot(info.getIsHot());
            tabItems.add(ti);
        }

        SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(getSupportFragmentManager());
        subscriptionAdapter.setFragments(fragments);
        // Keeps up to two pages on each side of the current channel page created.
        binding.channelPager.setOffscreenPageLimit(2);
        binding.channelPager.setAdapter(subscriptionAdapter);
        // startIndex is the first shown tab whose channel type equals startType, or 0 when none
        // matches. That includes the default -1, unless some channel uses that type.
        for (int i = 0; i < fragments.size(); i++) {
            if(fragments.get(i).getArguments().getInt("from_type") == startType){
                startIndex = i;
                break;
            }
        }
        binding.channelPager.setCurrentItem(startIndex);
        selectedIndex = startIndex;
        // The listener is added after setCurrentItem, so it reacts only to later page changes.
        // Until then, the legal text keeps the value it had at start.
        binding.channelPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                // The get-coin button is hidden first and shown again only in the default branch,
                // so it is visible only for tabs whose browser type is neither 1 nor 10.
                binding.getCoinButton.setVisibility(View.GONE);
                if(fragments.size() > 0){
                    if(fragments.size() > position){
                        Fragment fragment = fragments.get(position);
                        if(fragment instanceof SubscriptionFragment){
                            int browserType = ((SubscriptionFragment) fragment).getFromType();
                            switch (browserType){
                                // Type 1 is the value that onBuyClick sends to payGoogleProduct.
                                // Its legal text has tappable agreement and privacy links, matched
                                // the same way as in onAgreementClick.
                                case 1:
                                    binding.protocolText.setText(TextLinkHelper.createLinkText(getString(R.string.txt_vip_link_tip),
                                            new String[]{getString(R.string.text_user_agreement),
                                                    getString(R.string.text_privacy)}, -9927681, link -> {
                                        if (!TextUtils.isEmpty(link)) {
                                            if (link.equalsIgnoreCase(getString(R.string.text_user_agreement))) {
                                                WebViewManager.open(SubscriptionActivity.this, "http://privacy.example/app-terms", getString(R.string.text_user_agreement));
                                            } else if (link.equalsIgnoreCase(getString(R.string.text_privacy))) {
                                                WebViewManager.open(SubscriptionActivity.this, "http://privacy.example/app-privacy", getString(R.string.text_privacy));
                                            }
                                        }
                                    }, binding.protocolText));
                                    break;
                                // Type 10 matches the gem path in onBuyClick and shows plain terms
                                // text with no links.
                                case 10:
                                    binding.protocolText.setText(R.string.protocol_terms_gem);
                                    break;
                                default:
                                    binding.protocolText.setText(R.string.protocol_terms_paypal);
                                    binding.getCoinButton.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }
            }
        });

        // Builds the tab views from tabItems and links the strip to the channel pager, whose
        // adapter was set above.
        PayTabHelper.initChannelTabs(binding.channelTabs, tabItems);
        binding.channelTabs.setViewPager(binding.channelPager);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The banner pager's raw item index is reduced modulo the entry count to pick a dot; for
        // example, item 6003 with 6 entries selects dot 3.
        updateIndicator(position % bannerPositions.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed2() {
        // Back first offers the pay-proxy prompt when it has not been shown yet, the user's pay
        // status is 0, proxy mode is 2 and a proxy URL exists. Otherwise a close-window switch of
        // 1 opens the exit-retention dialog, and any other value falls through to the base class's
        // back handling.
        if(!AppSettings.getInstance().isPayProxyShowed() && AppSettings.getInstance().getUserInfo().getRechargeCount() == 0
                && AppSettings.getInstance().getConfigInfo().getPayProxyType() == 2
                && !TextUtils.isEmpty(AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl())){
            showPayDialog();
        }else if (AppSettings.getInstance().getBuyVipCloseWindowsSwitch().longValue() != 1L) {
            super.onBackPressed2();
        } else {
            showExitDialog();
        }
    }

    private void onCloseClick(View v) {
        // Makes the same decision as handleBack, except that the plain case calls finish()
        // directly instead of the base class's back handling.
        if(!AppSettings.getInstance().isPayProxyShowed() && AppSettings.getInstance().getUserInfo().getRechargeCount() == 0
                && AppSettings.getInstance().getConfigInfo().getPayProxyType() == 2
                && !TextUtils.isEmpty(AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl())){
            showPayDialog();
        }else{
            if (AppSettings.getInstance().getBuyVipCloseWindowsSwitch() == 1) {
                showExitDialog();
            } else {
                finish();
            }
        }
    }

    private void showInterstitialAd() {
        // Called from finish(). It does nothing when ads are skipped globally or the user is
        // already VIP.
        if(AdManager.shouldSkipAds()){
            return;
        }
        if(AppSettings.getInstance().getUserInfo().getVipStatus() == 1){
            return;
        }
        MobclickAgent.onEvent(this, "inter_vip_finish");
        // The ad is shown only when today's count is at most the limit and the random draw is
        // below the rate. For example, rate 30 with draw 25 and count 5 against limit 5 shows it,
        // while a draw of 30 would not.
        int random = RandomUtils.randomInRange(0, 100);
        long adInterVipRate = AppSettings.getInstance().getAdInterVipRate();
        long adInterVipToday = AppSettings.getInstance().getAdInterVipToday();
        long adInterVipLimit = AppSettings.getInstance().getAdInterVipLimit();
        boolean isShowAd = false;

        if (adInterVipToday <= adInterVipLimit && random < adInterVipRate) {
            isShowAd = true;
        }
        IMLog.d("ad vip", "adInterVipRate = " + adInterVipRate);
        IMLog.d("ad vip", "adInterVipToday = " + adInterVipToday);
        IMLog.d("ad vip", "adInterVipLimit = " + adInterVipLimit);
        IMLog.d("ad vip", "random = " + random);
        IMLog.d("ad vip", "isShowAd = " + isShowAd);
        if (isShowAd) {
            MobclickAgent.onEvent(this, "inter_vip_show");
            // The daily counter goes up only after a successful show. When the ad is not ready, a
            // load is requested and this exit goes ahead without an ad.
            if (AdManager.getProvider(this).isInterstitialReady(AdUnitIds.vipInterstitial)) {
                AdManager.getProvider(this).showInterstitialAd(AdUnitIds.vipInterstitial);
                AppSettings.getInstance().incrementAdInterVipToday();
                MobclickAgent.onEvent(this, "inter_vip_show_success");
            } else {
                AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.vipInterstitial);
                MobclickAgent.onEvent(this, "inter_vip_show_failed");
            }
        }
    }

    private void preloadInterstitialAd() {
        // Starts loading the interstitial when the screen opens, under the same skip and VIP
        // checks as showInterstitialAd, so it may be ready by the time finish() runs.
        if(AdManager.shouldSkipAds()){
            return;
        }
        if(AppSettings.getInstance().getUserInfo().getVipStatus() == 1){
            return;
        }
        boolean isReady = AdManager.getProvider(this).isInterstitialReady(AdUnitIds.vipInterstitial);
        if (!isReady) {
            AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.vipInterstitial);
        }
    }

    /**
     * Pages the channel fragments built by initTabs and takes titles from the parallel tabItems
     * list. setFragments must be called before the adapter is attached, because getCount reads
     * mFragments.
     */
    private class SubscriptionAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        public SubscriptionAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            TabItem item = tabItems.get(position);
            return item.getTitle();
        }

        public void setFragments(ArrayList<Fragment> mFragments) {
            this.mFragments = mFragments;
        }
    }

    private void onBuyClick(View v) {
        // The click event is logged before the tabs check, so it is recorded even when no channels
        // are loaded.
        StatsTracker.getInstance().track("k_vip_click");
        if(position == 10000){
            EventTracker.getInstance().logEvent("vip_buy_new_user_window_confirm");
            StatsTracker.getInstance().track("vip_buy_new_user_window_confirm");
        }
        Map<String, Object> map = new HashMap<>();
        if(fragments == null || fragments.size() == 0){
            return;
        }
        // Takes the first fragment that reports being chosen or having a selection, or that sits
        // at the selected tab index. Only that channel's payment starts, because of the break at
        // the end.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if(fragment instanceof SubscriptionFragment){
                SubscriptionFragment sf = (SubscriptionFragment) fragment;
                if(selectedIndex != i){
                    continue;
                }
                // The channel type is stored before the payment starts. Type 1 goes to billing,
                // type 10 to the gem purchase, and any other type to the web payment request.
                AppSettings.getInstance().setVipChannel(sf.getFromType());
                if(sf.getFromType() == 1){
                    map.put("af_channel", "GOOGLE");
                    payGoogleProduct(sf);
                }else if(sf.getFromType() == 10){
                    map.put("af_channel", "Gaga");
                    payGemProduct(sf);
                }else{
                    map.put("af_channel", "PAYPAL");
                    // Saved so onPayUrlResult can use it as the web view title.
                    payUrl = sf.getFromTitle();
                    payPaypalProduct(sf);
                }
                if (!TextUtils.isEmpty(source)) {
                    map.put("source", source);
                }
                if (keepVip) {
                    map.put("sub_source", "keep_vip");
                }
                // The event map is sent only after a channel has been dispatched. It carries the
                // channel tag, the optional source and the keep_vip marker.
                EventTracker.getInstance().logEvent("vip_click", map);
                StatsTracker.getInstance().track("vip_click");
                break;
            }
        }
    }

    private void payGoogleProduct(SubscriptionFragment fragment) {
        if(fragment == null){
            ToastUtils.show(false, getResources().getString(R.string.pay_sdk_init_failed), R.drawable.toast_icon_fail);
            return;
        }
        // The fragment's selected product is the SKU. Any failure to resolve a product shows the
        // same init-failed toast and stops.
        skuIds.clear();
        skuIds.addAll(fragment.getProductIds());
        if(skuIds.size() == 0){
            ToastUtils.show(false, getResources().getString(R.string.pay_sdk_init_failed), R.drawable.toast_icon_fail);
            return;
        }
        String sku = fragment.getSelectedProduct() == null ? null : fragment.getSelectedProduct().getPlatformProductId();
        BillingClientHelper billingClient = BillingClientHelper.getInstance(this);
        SkuDetails skuDetails = null;
        // Searches the helper's cached SkuDetails list for an entry whose e() equals the chosen
        // SKU. An empty or null cache leaves skuDetails null, which leads to the toast below.
        if (billingClient.skuDetailsList != null && billingClient.skuDetailsList.size() > 0) {
            for (int i = 0; i < billingClient.skuDetailsList.size(); i++) {
                SkuDetails details = billingClient.skuDetailsList.get(i);
                if (TextUtils.equals(sku, details.getSku())) {
                    skuDetails = details;
                    break;
                }
            }
        }

        if (skuDetails == null) {
            ToastUtils.show(false, getResources().getString(R.string.pay_sdk_init_failed), R.drawable.toast_icon_fail);
            return;
        }
        // Reports the item, then restores the source captured in initViews before the matched
        // details are handed to launchBillingFlow.
        reportVipItemContinue(sku);
        AnalyticsManager.getInstance().setSource(source);
        billingClient.launchBillingFlow(this, skuDetails, null);
    }
    private void payGemProduct(SubscriptionFragment fragment){
        if(fragment == null){
            ToastUtils.show(false, getResources().getString(R.string.pay_sdk_init_failed), R.drawable.toast_icon_fail);
            return;
        }
        // A missing selected product stops the purchase with a toast. Otherwise the presenter gets
        // the product's id, and the loading dialog stays up until dismissLoading is called.
        DiamondItem sku = fragment.getSelectedProduct();
        if(sku == null){
            ToastUtils.show(false, getResources().getString(R.string.pay_sdk_init_failed), R.drawable.toast_icon_fail);
            return;
        }
        MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_gem_continue");
        reportVipItemContinue(sku.getPlatformProductId());
        presenter.reportGemPurchase(sku.getId());
        loadingDialog.showDialog();
    }

    private void reportVipItemContinue(String platformProductId){
        // Products with an empty platform id are not reported.
        if(TextUtils.isEmpty(platformProductId)){
            return;
        }
        HashMap map = new HashMap();
        map.put("platformProductId", platformProductId);
        MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_item_continue", map);
    }

    private void payPaypalProduct(SubscriptionFragment fragment) {
        if(fragment == null){
            ToastUtils.show(false, getResources().getString(R.string.pay_sdk_init_failed), R.drawable.toast_icon_fail);
            return;
        }
        DiamondItem sku = fragment.getSelectedProduct();
        if(sku == null){
            ToastUtils.show(false, getResources().getString(R.string.pay_sdk_init_failed), R.drawable.toast_icon_fail);
            return;
        }
        reportVipItemContinue(sku.getPlatformProductId());
        // Sends the product id, item id, source, the keep_vip flag as 1 or 0 and the tab's browser
        // type. onPayUrlResult handles the URL response.
        presenter.reportPaypal(sku.getPlatformProductId(),sku.getId(),source, keepVip? 1 : 0, fragment.getBrowserType());
        loadingDialog.showDialog();
    }

    @Override
    public void onPurchaseResult(ApiResponse<String> data) {
        // Code 200 shows the success toast and closes the screen, and code 1003 opens the get-coin
        // confirm dialog. Other codes and a null response do nothing here.
        if (data != null) {
            if (data.getCode() == 200) {
                ToastUtils.show(false, getString(R.string.txt_buy_vip_success), R.drawable.toast_icon_success);
                EventBus.getDefault().post("EVENT_SHOW_SUBSCRIPTION");
                finish();
            }
            if (data.getCode() == 1003) {
                showConfirmDialog();
            }
        }
    }

    private void showConfirmDialog() {
        // The dialog is created once and reused; its listeners are reattached and it is built
        // again on every call.
        if (confirmDialog == null) {
            confirmDialog = BottomConfirmDialog.newInstance(getSupportFragmentManager(), true, true,
                    getString(R.string.dialog_confirm_title), getString(R.string.dialog_confirm_desc),
                    getString(R.string.guide_get_coin_dialog_cancel), getString(R.string.guide_get_coin_dialog_confirm));
        }
        confirmDialog.setCancelListener(this::onConfirmDialogCancel);
        confirmDialog.setOkListener(this::onConfirmDialogGetCoin);
        confirmDialog.build();
    }

    private void onConfirmDialogCancel(View view) {
        confirmDialog.dismiss();
    }

    private void onConfirmDialogGetCoin(View view) {
        // Opens the coin screen first, then closes this one through finish(), which still runs the
        // exit events and the ad check.
        ADGetCoinActivity.start2(this);
        confirmDialog.dismiss();
        finish();
    }

    private void showExitDialog() {
        // Created once, with its cancel listener wired to close the screen.
        if (exitDialog == null) {
            exitDialog = BuyExitDialog.newInstance(getSupportFragmentManager(), 1001);
            exitDialog.setCancelListener(this::onExitDialogConfirm);
        }
        exitDialog.showDialog();
        // Showing the dialog sets keepVip, which marks later purchases as retention purchases, and
        // switches the track type to 1.
        keepVip = true;
        AnalyticsManager.getInstance().setTrackType(1);
    }

    private void onExitDialogConfirm(View view) {
        exitDialog.dismiss();
        finish();
    }

    private void showPayDialog() {
        // Created once and shown by handleBack and onCloseClick until the proxy URL has been
        // opened.
        if (payDialog == null) {
            payDialog = PromptDialog.newInstance(getSupportFragmentManager(), 1001);
            payDialog.setFirstListener(this::onPayDialogConfirm);
            payDialog.setSecondListener(this::onPayDialogCancel);
        }
        payDialog.showDialog();
    }

    private void onPayDialogConfirm(View view) {
        // Opening the proxy URL marks the prompt as shown, so later closes skip it; this screen
        // stays open.
        WebViewActivity.start(this, AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl());
        AppSettings.getInstance().markPayProxyShowed();
        payDialog.dismiss();
    }

    private void onPayDialogCancel(View view) {
        // Declining closes the screen without marking the prompt, so it can appear again on a
        // later visit while the conditions still hold.
        payDialog.dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pulse animation repeats forever, so it has to be cancelled here.
        if (pulseAnimator != null) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
        }
        // Ends the billing helper connection and disposes any user info request that is still
        // pending.
        BillingClientHelper.getInstance(this).endConnection();
        RxUtils.dispose(userInfoDisposable);
        stopBannerTimer();
    }

    private void startBannerTimer() {
        // Any earlier subscription is disposed first, so repeated onResume calls or
        // START_ONLINE_BANNER_TIMER messages never stack two timers. Each emission calls
        // scrollBannerNext, and errors are ignored.
        stopBannerTimer();
        bannerTimer = Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannerTick, err -> {
                });
    }

    private void onBannerTick(Long tick) throws Exception {
        scrollBannerNext();
    }

    private void stopBannerTimer() {
        RxUtils.dispose(bannerTimer);
    }

    public void scrollBannerNext() {
        // Advances the banner by one item. Nothing happens before initBanner, when the adapter
        // disallows scrolling, or when there are no entries. Past the adapter's last item, the
        // pager wraps to item 0.
        if (bannerAdapter == null) {
            return;
        }

        if (!bannerAdapter.isScrollEnable()) {
            return;
        }

        if (bannerPositions.size() <= 0) {
            return;
        }
        int cur = binding.bannerPager.getCurrentItem();
        int index = cur + 1;
        if (index >= bannerAdapter.getCount()) {
            index = 0;
        }
        binding.bannerPager.setCurrentItem(index);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing without finishing stops the banner, and onResume starts it again.
        if(!isFinishing()){
            stopBannerTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startBannerTimer();
        // For non-VIP users, posts the same string that onMessageEvent turns into a user info
        // request; onUserInfoLoaded closes the screen if the user has become VIP meanwhile.
        if(AppSettings.getInstance().getUserInfo().getVipStatus() != 1){
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        }
    }

    @Override
    public void onProductsLoaded(ApiResponse<ChannelItem> data) {
        // The configs are always cached for later visits, but tabs are built from them only if
        // initViews found no cached list. A response without data is ignored.
        if(data != null && data.getData() != null && data.getData().getConfigs() != null){
            ProductCacheManager2.getInstance().setPayConfigs(data.getData().getConfigs());
            if(!hasServerList){
                initTabs(data.getData().getConfigs());
            }
        }
    }

    @Override
    public void dismissLoading() {
        // Dismissal with state loss allowed still works after the activity has saved its state.
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onPayUrlResult(ApiResponse<PayChannel> result) {
        // An empty URL shows an error toast. Open type 2 hands the URL to an external browser
        // chooser, and any other type opens the in-app web view titled with payUrl.
        if(result != null){
            String url = result.getData().getPayLink();
            if(TextUtils.isEmpty(url)){
                ToastUtils.show(false, getString(R.string.pay_error_tips_2), R.drawable.toast_icon_fail);
                return;
            }
            if(result.getData().getBrowserType() == 2){
                try{
                    Intent browserIntent = new Intent();
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(url));
                    // resolveActivity checks whether some app can handle the view intent. If none
                    // can, or starting it throws, a browser-not-found toast is shown instead.
                    if (browserIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(browserIntent, "Please select a browser"));
                    } else {
                        ToastUtil.makeText(this, "Browser not found", Toast.LENGTH_SHORT).show();
                    }
                }catch(Exception ex){
                    ToastUtil.makeText(this, "Browser not found", Toast.LENGTH_SHORT).show();
                }
            }else{
                WebViewActivity.start(SocialApplication.getInstance(), url, payUrl);
            }
        }
    }

    @Override
    @Subscribe
    public void onMessageEvent(String event) {
        // Handles plain-string EventBus messages and ignores any string not listed.
        switch (event) {
            case "EVENT_ME_UPDATE_USER_INFO":
                // Each refresh passes a fresh UUID and the current time as request arguments. The
                // disposable is kept so the result handlers and onDestroy can release it.
                RxUtils.dispose(userInfoDisposable);
                userInfoDisposable = ServiceFactory.getServerService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUserInfoLoaded, this::onUserInfoError);
                break;
            case "START_ONLINE_BANNER_TIMER":
                startBannerTimer();
                break;
            case "STOP_ONLINE_BANNER_TIMER":
                stopBannerTimer();
                break;
            // A web payment success closes the screen through finish().
            case "EVENT_PAYPAL_SUCCESS":
                finish();
                break;
        }
    }

    private void onUserInfoLoaded(ApiResponse data) throws Exception {
        // Stores the refreshed user info and closes the screen when the user is now VIP. The
        // request is disposed whether or not data arrived.
        if (data != null && data.getData() != null) {
            AppSettings.getInstance().setUserInfo((UserInfo) data.getData());
            if(((UserInfo) data.getData()).getVipStatus() == 1){
                finish();
            }
        }
        RxUtils.dispose(userInfoDisposable);
    }

    private void onUserInfoError(Throwable throwable) throws Exception {
        RxUtils.dispose(userInfoDisposable);
    }

    private void updateIndicator(int position) {
        // Resizes the dots in place, using the params created by initIndicators. The given index
        // gets WRAP_CONTENT and the selected state, and the rest shrink to 4dp squares. Nothing
        // happens before the dots exist.
        int size = binding.indicatorLayout.getChildCount();
        if(size <= 0){
            return;
        }
            for (int i = 0; i < size; i++) {
                View view = binding.indicatorLayout.getChildAt(i);
                int childSize = DensityUtil.dp2px(4);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (position == i) {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    params.width = childSize;
                    params.height = childSize;
                }
                view.setLayoutParams(params);
                view.setSelected(position == i);
            }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent errorEvent) {
        // On an error event, the message is reported, a network error toast is shown and the
        // screen closes through finish().
        if (errorEvent.isError()) {
            ErrorReporter.report(errorEvent.getMessage());
            ToastUtils.show(false, AppUtils2.getApp().getString(R.string.toast_network_error), R.drawable.toast_icon_fail);
            finish();
        }
    }

    private void startPulseAnimation() {
        // Scales pulseView from 1 to 1.4 once per second. The base width ii is 88% of the screen
        // width minus 20dp.
        float max = 1.4f;
        float startScale = 1;
        float ii = DensityUtil.getScreenWidth() * 0.88f - DensityUtil.dp2px(20);
        pulseAnimator = ValueAnimator.ofFloat(startScale, max);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.pulseView.getLayoutParams();
        pulseAnimator.addUpdateListener(v -> updatePulse(max, ii, 45, params, v));
        // -1 is ValueAnimator.INFINITE, so the animator runs until onDestroy cancels it.
        pulseAnimator.setRepeatCount(-1);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    private void updatePulse(float max, float ii, int i2, ConstraintLayout.LayoutParams params, ValueAnimator v) {
        // Width adds (value - 1) times dpToPx of 45·value, height keeps the 45:335 ratio scaled by
        // value, and alpha falls to 0 at max. With ii = 820 px, value 1 gives width 820, height
        // (int)(820/335*45) = 110 and alpha 0.48. Near 1.4 the height is about 154 and alpha about
        // 0.
        float value = (float) v.getAnimatedValue();
        params.width = (int) (ii + (value - 1) * DensityUtil.dp2px((int) (i2 * value)));
        params.height = (int) (ii / 335 * 45 * value);
        binding.pulseView.setAlpha(1.2f * (max - value));
        binding.pulseView.setLayoutParams(params);
    }

    @Override
    public Context getContextForView() {
        return this;
    }

    private void onOrderVipClick(View v) {
        // Both the order VIP button and the order records button open OrderRecordsActivity; only
        // this one logs order_vip_click.
        MobclickAgent.onEvent(SocialApplication.getInstance(), "order_vip_click");
        OrderRecordsActivity.start(this);
    }

    private void onGetCoinClick(View v) {
        ADGetCoinActivity.start2(this);
    }

    private void onAgreementClick(String link) {
        // Maps the tapped link text back to the agreement or privacy page by comparing it,
        // ignoring case, with the same string resources; any other text does nothing.
        if (!TextUtils.isEmpty(link)) {
            if (link.equalsIgnoreCase(getString(R.string.text_user_agreement))) {
                WebViewManager.open(this, "http://privacy.example/app-terms", getString(R.string.text_user_agreement));
            } else if (link.equalsIgnoreCase(getString(R.string.text_privacy))) {
                WebViewManager.open(this, "http://privacy.example/app-privacy", getString(R.string.text_privacy));
            }
        }
    }

    private void onOrderRecordsClick(View v) {
        OrderRecordsActivity.start(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation is overridden right after super.onCreate, so the screen opens with
        // the page_bottom_in transition.
        overridePendingTransition(R.anim.page_bottom_in, R.anim.page_no_move);
    }

    @Override
    public void finish() {
        // Every exit path runs through here. So the position 10000 cancel events, the close event
        // and the interstitial check fire after a purchase, a dismissal or an error alike.
        if(position == 10000){
            EventTracker.getInstance().logEvent("vip_buy_new_user_window_cancel");
            StatsTracker.getInstance().track("vip_buy_new_user_window_cancel");
        }
        MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_dialog_close");
        showInterstitialAd();
        super.finish();
        // The message is posted after super.finish(), and only when the launch did not pass false
        // through startWithPositionAndType.
        if(notifyCallingOnFinish){
            EventBus.getDefault().post("EVENT_FINISH_CALLING_NO_VIP");
        }
        overridePendingTransition(R.anim.page_bottom_in, R.anim.page_no_move);
    }
}
