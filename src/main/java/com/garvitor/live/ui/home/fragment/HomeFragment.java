/*
 * Shows a two-page home screen (a hot tab and a nearby tab) and a rewarded-ad button. initViews
 * builds the pager, sets up the VIP/gems button, and calls requestStatus when
 * HomeActivity.adEntryEnabled is set. A status reply with enableAd equal to 1 shows the reward
 * button and registers an ad callback through showRewardAd. Tapping the button runs watchAd, which
 * raises adRequested before showing a loaded ad. The callback claims the server reward only while
 * that flag is raised, and confirming the reward dialog requests the status again. Pause and
 * resume pass visibility on to whichever page is current.
 */
package com.garvitor.live.ui.home.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.base.BaseFragment;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.HomeFragmentBinding;
import com.garvitor.live.helper.LiveStateManager;
import com.garvitor.live.ui.adsgetcoin.model.AdRewardConfig;
import com.garvitor.live.ui.adsgetcoin.model.AdWatchConfig;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.message.dialog.RewardDialog;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.ui.wallets.WalletsActivity;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.stats.core.tracker.StatsTracker;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<HomeFragmentBinding> {

    /**
     * Pages in pager order, index 0 hot and index 1 nearby. The PagerAdapter keeps this same list,
     * and the pause and resume hooks index it by the pager's current item.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, indexed in parallel with fragments and read by PagerAdapter.getPageTitle.
     */
    private String[] titles;
    /**
     * Subscription for the status request, disposed when a reply or error arrives and in
     * onDestroyView.
     */
    private Disposable statusDisposable;
    /**
     * Subscription for the reward claim, disposed the same way as statusDisposable.
     */
    private Disposable adDisposable;
    /**
     * Set only by watchAd just before an ad is shown, and cleared once a reward claim is sent. A
     * grant callback without a preceding tap sends no request, and a repeated callback for the
     * same showing sends only one.
     */
    private boolean adRequested;

    /**
     * Builds a fresh callback, stores it in adListener and registers it for adSlotF. If no
     * rewarded ad is ready for that slot yet, it starts loading one so watchAd can show it later.
     */
    private void showRewardAd() {
        if (getActivity() == null) {
            return;
        }

        if (AdManager.shouldSkipAds()) {
            return;
        }

        adListener = new AdManager.AdCallback() {
            @Override
            public void onRewardGranted(boolean success) {
                // Only adRequested decides whether the claim is sent; the success argument is not
                // read.
                if (adRequested) {
                    adDisposable = ServiceFactory.getServerService().getAdReward(UUID.randomUUID()
                            .toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> grantReward(response), error -> onRewardError(error));
                    adRequested = false;
                }
            }

            private void grantReward(ApiResponse response) throws Exception {
                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");

                // The dialog's amount is the award from the AdRewardConfig payload of the claim
                // reply.
                RewardDialog dialog = RewardDialog.newInstance(getChildFragmentManager(),
                        ((AdRewardConfig) response.getData()).getAward(), -1);
                dialog.showDialog();
                // Confirming the dialog refreshes the status first, which may hide the button or
                // register a new callback, then closes the dialog.
                dialog.setOnConfirmListener(view -> onRewardConfirmed(dialog, view));
                RxUtils.dispose(adDisposable);
            }

            private void onRewardConfirmed(RewardDialog dialog, View view) {
                requestStatus();
                dialog.dismiss();
            }

            private void onRewardError(Throwable error) throws Exception {
                error.printStackTrace();
                RxUtils.dispose(adDisposable);
            }
        };
        AdManager.getProvider(getActivity()).addCallback(AdUnitIds.adSlotF, adListener);
        if (!AdManager.getProvider(getActivity()).isRewardedReady(AdUnitIds.adSlotF)) {
            AdManager.getProvider(getActivity()).loadRewardedAd(AdUnitIds.adSlotF);
        }
    }

    /**
     * Adds the pages and titles in matching order, so position 0 is the hot tab and position 1 is
     * nearby in both lists.
     */
    private void setupViewPager() {

        fragments.add(new HotTabFragment());
        fragments.add(new NearbyFragment());

        titles = new String[2];
        titles[0] = AppUtils2.getString(R.string.pinned);
        titles[1] = AppUtils2.getString(R.string.home_nearby);

        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        // A limit of 2 with only two pages keeps both pages alive while the user swipes between
        // them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound after the adapter is set, so it can read the titles from
        // getPageTitle.
        binding.tabLayout.setViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onRewardButtonClick(View view) {
        watchAd();
    }

    /**
     * Only enableAd == 1 shows the button and prepares an ad; any other value hides it.
     */
    private void onStatusLoaded(ApiResponse response) throws Exception {
        AdWatchConfig adWatchConfig = ((AdWatchConfig) response.getData());
        if (((AdWatchConfig) response.getData()).getEnableAd() == 1) {
            binding.rewardButton.setVisibility(View.VISIBLE);
            showRewardAd();
        } else {
            binding.rewardButton.setVisibility(View.GONE);
        }
        RxUtils.dispose(statusDisposable);
    }

    private void onStatusError(Throwable error) throws Exception {
        error.printStackTrace();
        RxUtils.dispose(statusDisposable);
    }

    /**
     * When ads are skipped the button is hidden and no request is made, so the button stays
     * hidden.
     */
    private void requestStatus() {
        if (AdManager.shouldSkipAds()) {
            binding.rewardButton.setVisibility(View.GONE);
            return;
        }

        statusDisposable = ServiceFactory.getServerService().getStatus(UUID.randomUUID()
                .toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onStatusLoaded(response), error -> onStatusError(error));
    }

    /**
     * With an ad ready, the flag is raised before showRewardedAd so the grant callback can see it.
     * With no ad ready, a toast is shown and nothing is requested.
     */
    public void watchAd() {
        if (getActivity() == null) {
            return;
        }

        if (AdManager.shouldSkipAds()) {
            return;
        }

        if (AdManager.getProvider(activity).isRewardedReady(AdUnitIds.adSlotF)) {
            adRequested = true;
            AdManager.getProvider(activity).showRewardedAd(AdUnitIds.adSlotF);

        } else {
            ToastUtil.makeText(SocialApplication.getInstance(), getString(R.string.ad_disabled_tips), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        if (binding != null) {
            // The current pager position indexes fragments directly, which relies on the list
            // matching the adapter's pages.
            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment instanceof HotTabFragment) {
                ((HotTabFragment) fragment).setFragmentsVisible(false);
            } else if (fragment instanceof NearbyFragment) {
                ((NearbyFragment) fragment).onVisibilityChanged(false);
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        LiveStateManager.getInstance().startTracking();
        if (binding != null) {
            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment instanceof HotTabFragment) {
                ((HotTabFragment) fragment).setFragmentsVisible(true);
            } else if (fragment instanceof NearbyFragment) {
                ((NearbyFragment) fragment).onVisibilityChanged(true);
            }
        }
    }


    /**
     * The VIP status decides both the button icon and its click target. Status 1 shows gems and
     * opens the wallet, and any other value shows VIP and opens the subscription screen.
     */
    @Override
    protected void initViews(View view) {
        setupViewPager();

        if (AppSettings.getInstance().getUserInfo().getVipStatus() != 1) {
            binding.vipButton.setImageResource(R.mipmap.icon_hot_vip);
            StatsTracker.getInstance().track("Hot_vip_button_show");
        } else {
            binding.vipButton.setImageResource(R.mipmap.icon_hot_gems);
            MobclickAgent.onEvent(SocialApplication.getContext(), "hot_gems_show");
            EventTracker.getInstance().logEvent("hot_gems_show");
        }
        binding.vipButton.setOnClickListener(v -> {
            // The status is checked again at click time, so a change after initViews still routes
            // the tap correctly.
            if (AppSettings.getInstance().getUserInfo().getVipStatus() != 1) {
                AppSettings.getInstance().setLastClickVipPosition(6);
                EventTracker.getInstance().logEvent("vip_hot_button");
                SubscriptionActivity.start(SocialApplication.getContext());
                MobclickAgent.onEvent(SocialApplication.getContext(), "vip_popup_show");
                MobclickAgent.onEvent(SocialApplication.getContext(), "vip_discovery_enter");
                StatsTracker.getInstance().track("Hot_vip_button_click");
            } else {
                WalletsActivity.startWithType(SocialApplication.getContext(), false);
                MobclickAgent.onEvent(SocialApplication.getContext(), "hot_gems_click");
                EventTracker.getInstance().logEvent("hot_gems_click");
                StatsTracker.getInstance().track("hot_gems_click  ");
                EventTracker.getInstance().logEvent("gems_hot_vip_click");
            }
        });

        binding.rewardButton.setOnClickListener(this::onRewardButtonClick);

        // The ad status is fetched only when the activity enables the ad entry; otherwise the
        // reward button keeps its layout visibility.
        if (HomeActivity.adEntryEnabled) {
            requestStatus();
        }
    }

    @Override
    public void onMessageEvent(String tag) {

        // Only the subscription event is handled, and other tags are ignored. On that event the
        // country list is fetched.
        switch (tag) {
            case "EVENT_SHOW_SUBSCRIPTION":
                ServiceFactory.getServerService().getCountryList(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    ArrayList<CountryItem> lists = response.getData();
                    // A null or empty list leaves the stored country list unchanged.
                    if (lists != null && lists.size() > 0) {
                        AppSettings.getInstance().setCountryList(lists);
                    }
                }, Throwable::printStackTrace);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Both pending requests are disposed before the view is torn down, so their handlers don't
        // touch binding after it is gone.
        RxUtils.dispose(statusDisposable);
        RxUtils.dispose(adDisposable);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    /**
     * The most recent callback built by showRewardAd.
     */
    private AdManager.AdCallback adListener;

    /**
     * Serves pages from the list passed to setFragments and titles from the enclosing fragment.
     * setFragments must be called before the pager asks for getCount.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        public PagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragments = fragments;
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
            return titles[position];
        }
    }
}
