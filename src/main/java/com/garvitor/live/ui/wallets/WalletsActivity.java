/*
 * Shows the user's wallet as a two-page pager: a gem page (WalletsGemFragment) and an exchange
 * page (WalletsExchangeFragment), plus agreement links and an order-records button. Every resume,
 * and every payment or exchange success event, refetches the user profile through RxJava. The
 * result is stored in AppSettings and pushed into both fragments; a toast fires when the gem
 * balance rises above the remembered count. Leaving the screen by the back button or the system
 * back goes through the same gate. That gate may first show a proxy-recharge prompt or an
 * exit-retention dialog before the activity finishes.
 */
package com.garvitor.live.ui.wallets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.billingclient.api.Purchase;
import com.cloud.im.ui.text.TextLinkHelper;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityWalletsBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.dialog.BuyExitDialog;
import com.garvitor.live.ui.dialog.PromptDialog;
import com.garvitor.live.ui.order.OrderRecordsActivity;
import com.garvitor.live.ui.pay.GooglePurchaseEvent;
import com.garvitor.live.ui.pay.PayTabHelper;
import com.garvitor.live.ui.pay.PurchaseHelper;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.WebViewManager;
import com.garvitor.stats.core.tracker.StatsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包，包含钻石和余额
 */
public class WalletsActivity extends BaseActivity<ActivityWalletsBinding> {

    /**
     * Parallel to fragments by index: slot 0 is the gem page, slot 1 the exchange page, so the two
     * must stay the same length and order.
     */
    private String[] tabTitles = new String[2];
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The in-flight profile request; each new request disposes the previous one, so at most one is
     * live at a time.
     */
    private Disposable userInfoSubscription;
    private PromptDialog purchaseDialog;
    private BuyExitDialog closeDialog;
    /**
     * Baseline gem count for the recharge-success toast; raised only when a refreshed count
     * exceeds it, never lowered.
     */
    private int lastGemCount;
    /**
     * Chosen from the launch intent; true selects pager index 1 (exchange), false or absent
     * selects index 0 (gems).
     */
    private boolean openDiamondTab;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WalletsActivity.class);
        // A non-Activity context such as the application has no task to join, so startActivity
        // needs FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    // 打开指定窗口，flag = false 默认宝石窗口 ; flag = true 兑换窗口
    public static Intent newIntentWithType(Context context, boolean flag) {
        Intent intent = new Intent(context, WalletsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Read back in initView under the same key; it must match exactly or the default gem page
        // is shown.
        intent.putExtra("intent_type", flag);
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static void startWithType(Context context, boolean flag) {
        context.startActivity(newIntentWithType(context, flag));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallets;
    }

    @Override
    protected boolean allowLandscape() {
        return true;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields false, so plain newIntent callers land on the gem page.
            openDiamondTab = intent.getBooleanExtra("intent_type", false);
        }
    }

    @Override
    protected void initData() {
        Map<String, Object> event = new HashMap<>();
        event.put("source", "gems_me_wallet");
        EventTracker.getInstance().logEvent("gem_show", event);
        StatsTracker.getInstance().track("gem_show");

        initStatusBar();
        // The top back button uses the same leave flow as the system back (onBackPressed2), except
        // that its final fallback calls finish() directly.
        binding.btnBack.setOnClickListener(this::onRechargeClick);
        tabTitles[0] = getString(R.string.wallets_gem_text);
        tabTitles[1] = getString(R.string.wallets_exchange_wallet_text);
        fragments.add(new WalletsGemFragment());
        fragments.add(new WalletsExchangeFragment());
        // A limit equal to the page count (2) keeps both fragments alive. Their bindings therefore
        // stay non-null when handleUserInfo pushes new balances into them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        PayTabHelper.initTitleTabs(binding.tabLayout, tabTitles);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Applied after the tab layout is bound, so the selected tab indicator follows the initial
        // page.
        binding.viewPager.setCurrentItem(openDiamondTab ? 1 : 0);

        // Both phrases are made tappable inside the agreement sentence; a tap hands the tapped
        // phrase text to openAgreement.
        CharSequence content = TextLinkHelper.createLinkText(getString(R.string.wallets_agree), new String[]{getString(R.string.wallets_terms_of_use), getString(R.string.wallets_privacy_policy)}, 0xFF6883FF, this::openAgreement, binding.tvAgreement);
        binding.tvAgreement.setText(content);

        binding.btnOrderRecords.setOnClickListener(this::openOrderRecords);

        // Only screens at least 1920 px tall get the fixed 355:580 width-to-height ratio on the
        // content area; shorter screens keep the layout's own sizing.
        if (DensityUtil.getScreenHeight() >= 1920 && binding.contentLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams()).dimensionRatio = "355:580";
        }
    }

    /**
     * Matches the tapped text case-insensitively against the two localized link labels; empty text
     * or any other phrase opens nothing.
     */
    private void openAgreement(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.equalsIgnoreCase(getString(R.string.wallets_terms_of_use))) {
                WebViewManager.open(this, "http://privacy.wallet.example/app-terms", getString(R.string.wallets_terms_of_use));
            } else if (text.equalsIgnoreCase(getString(R.string.wallets_privacy_policy))) {
                WebViewManager.open(this, "http://privacy.wallet.example/app-privacy", getString(R.string.wallets_privacy_policy));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
    }

    @Override
    public void onBackPressed2() {
        // The proxy-recharge prompt wins only if all four hold: not yet shown, zero recharges,
        // proxy type 2, and a non-empty proxy URL. Otherwise the retention dialog shows when its
        // switch is 1. Failing both, normal back handling runs.
        if (!AppSettings.getInstance().isPayProxyShowed()
                && AppSettings.getInstance().getUserInfo().getRechargeCount() == 0
                && AppSettings.getInstance().getConfigInfo().getPayProxyType() == 2
                && !TextUtils.isEmpty(AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl())) {
            showPurchaseDialog();
        } else if (AppSettings.getInstance().getBuyVipCloseWindowsSwitch().longValue() == 1L) {
            showCloseDialog();
        } else {
            super.onBackPressed2();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before the base onCreate so the baseline exists before any profile refresh can
        // compare against it.
        lastGemCount = AppSettings.getInstance().getUserInfo().getGems();
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending profile request from delivering to a destroyed activity.
        RxUtils.dispose(userInfoSubscription);
    }

    /**
     * Delivered on the main thread because it shows a toast. An event without a Purchase is
     * dropped without a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GooglePurchaseEvent googlePurchaseEvent) {
        Purchase purchase = googlePurchaseEvent.getPurchase();
        if (purchase == null) {
            return;
        }

        PurchaseHelper.handlePurchase(purchase);
        ToastUtils.show(false, AppUtils2.getApp().getString(R.string.recharge_success), R.drawable.toast_icon_success);
    }

    /**
     * Runs on the posting thread (default mode). Each of the three keys starts a fresh profile
     * fetch; any other string is ignored.
     */
    @Override
    @Subscribe
    public void onMessageEvent(String message) {
        // On exchange success the exchange fragment posts two of these keys back to back; the
        // second fetch disposes and replaces the first.
        switch (message) {
            case "EVENT_PAYPAL_SUCCESS":
            case "EVENT_EXCHANGE_SUCCESS":
            case "EVENT_ME_UPDATE_USER_INFO":
                // 购买成功后(exchange gem or paypal 购买成功) 刷新用户信息
                RxUtils.dispose(userInfoSubscription);
                userInfoSubscription = ServiceFactory.getServerService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleUserInfo, this::handleUserInfoError);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a balance refresh whenever the screen returns, e.g. after coming back from a
        // payment page, by reusing the message handler above.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    // 查询最新用户信息后 通知fragment刷新显示
    private void handleUserInfo(ApiResponse<UserInfo> response) throws Exception {
        // Requires both a valid response and code 200; anything else leaves stored settings and
        // displayed balances untouched.
        if (ApiResultChecker.isValid(response) && response.getCode() == 200) {
            AppSettings.getInstance().setUserInfo(response.getData());

            for (Fragment fragment : fragments) {
                if (fragment instanceof WalletsGemFragment) {
                    ((WalletsGemFragment) fragment).setGemCount(response.getData().getGems());
                } else if (fragment instanceof WalletsExchangeFragment) {
                    ((WalletsExchangeFragment) fragment).setDiamondCount(response.getData().getDiamonds());
                }
            }

            // 当个人信息中宝石数目有增加时，toast提示充值成功
            if (response.getData().getGems() > lastGemCount) {
                // Example: with baseline 100, a refreshed count of 150 toasts and sets the
                // baseline to 150; a second refresh still at 150 stays silent. A drop to 80 keeps
                // 150, so a later rise to 120 does not toast.
                ToastUtils.show(false, AppUtils2.getApp().getString(R.string.recharge_success), R.drawable.toast_icon_success);
                lastGemCount = response.getData().getGems();
            }
        }
        // The request has finished by this point, so the reference is released whether or not the
        // response was accepted.
        RxUtils.dispose(userInfoSubscription);
    }

    private void handleUserInfoError(Throwable throwable) throws Exception {
        RxUtils.dispose(userInfoSubscription);
    }

    /**
     * Confirming the retention dialog's cancel action both closes it and leaves the screen.
     */
    private void onCloseDialogClick(View view) {
        closeDialog.dismiss();
        finish();
    }

    /**
     * Marks the proxy prompt as shown, so the back gate skips it from then on and falls through to
     * the retention check.
     */
    private void onPurchaseConfirm(View view) {
        WebViewActivity.start(this, AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl());
        AppSettings.getInstance().markPayProxyShowed();
        purchaseDialog.dismiss();
    }

    private void onPurchaseCancel(View view) {
        purchaseDialog.dismiss();
        finish();
    }

    private void showCloseDialog() {
        if (closeDialog == null) {
            // Created once and reused; listeners are attached only at creation.
            closeDialog = BuyExitDialog.newInstance(getSupportFragmentManager(), 1002);
            closeDialog.setCancelListener(this::onCloseDialogClick);
        }
        closeDialog.showDialog();
    }

    private void showPurchaseDialog() {
        if (purchaseDialog == null) {
            // The first button opens the proxy recharge page; the second dismisses and leaves the
            // screen.
            purchaseDialog = PromptDialog.newInstance(getSupportFragmentManager(), 1001);
            purchaseDialog.setFirstListener(this::onPurchaseConfirm);
            purchaseDialog.setSecondListener(this::onPurchaseCancel);
        }
        purchaseDialog.showDialog();
    }

    // 跳转到order记录
    private void openOrderRecords(View view) {
        OrderRecordsActivity.start(this);
    }

    private void onRechargeClick(View view) {
        // Same gate as onBackPressed2, except that the final branch finishes the activity
        // directly.
        if (!AppSettings.getInstance().isPayProxyShowed()
                && AppSettings.getInstance().getUserInfo().getRechargeCount() == 0
                && AppSettings.getInstance().getConfigInfo().getPayProxyType() == 2
                && !TextUtils.isEmpty(AppSettings.getInstance().getConfigInfo().getProxyRechargeUrl())) {
            showPurchaseDialog();
        } else if (AppSettings.getInstance().getBuyVipCloseWindowsSwitch().longValue() == 1L) {
            showCloseDialog();
        } else {
            finish();
        }
    }
}
