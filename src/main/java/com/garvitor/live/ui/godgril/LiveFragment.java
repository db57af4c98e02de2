/*
 * Builds the live screen: a header button that leads to the subscription or wallet screen, and a
 * pager with one tab per country fetched from the server. requestCountries shows a loading dialog
 * and requests the country list; onCountriesLoaded fills the fragments, countries and tabEntities
 * lists in the same order, then setupViewPager builds the adapter and tab strip from them. The
 * three lists share one index, so page i, tab title i and country i always match. resetAndReload
 * empties them before fetching again, because the load step only appends.
 */
package com.garvitor.live.ui.godgril;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.CountryResponse;
import com.garvitor.live.base.BaseFragment;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.HotTabBinding;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.ui.message.TabEntity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.ui.wallets.WalletsActivity;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.garvitor.stats.core.tracker.StatsTracker;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LiveFragment extends BaseFragment<HotTabBinding> {

    /**
     * One page per country, in the order the server returns them; the adapter reads this list
     * directly.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Tab titles: the localized country name when NameUtil returns one, otherwise the server's
     * name. The tab click event also reports this value.
     */
    private List<String> countries = new ArrayList<>();
    /**
     * getPageTitle indexes this array by page position, separate from the country titles.
     */
    private String[] statusNames = new String[]{"Online", "Active", "Online", "Active", "Online", "Active", "Active", "Active", "Active", "Active"};
    /**
     * Created once and reused; its showing state keeps a second country request from starting
     * while one is pending.
     */
    private LoadingDialog loadingDialog;
    @Nullable
    private Disposable requestDisposable;
    private long pagerGeneration;

    /**
     * Reads the outer fragments list live, so that list must be filled before the adapter is set.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private final long generation = ++pagerGeneration;

        MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (generation << 32) + position;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return statusNames[position];
        }

    }

    @Override
    protected void initView(View view) {

        ((HotTabBinding) binding).titleText.setOnClickListener(this::resetAndReload);

        // Users without VIP status get the VIP entry, the others the gems entry
        if (AppSettings.getInstance().getUserInfo().getVipStatus() != 1) {
            ((HotTabBinding) binding).svgaImage.setImageResource(R.drawable.vip_hot);
            StatsTracker.getInstance().track("Hot_vip_button_show");
        } else {
            ((HotTabBinding) binding).svgaImage.setImageResource(R.drawable.gems_hot);
            MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_gems_show");
            EventTracker.getInstance().logEvent("hot_gems_show");
            StatsTracker.getInstance().track("hot_gems_show  ");
        }
        ((HotTabBinding) binding).svgaImage.setOnClickListener(view1 -> {

            // VIP status is read again at click time, so the action follows the current status
            // even if it changed after the icon was chosen.
            if (AppSettings.getInstance().getUserInfo().getVipStatus() != 1) {
                AppSettings.getInstance().setLastClickVipPosition(6);
                EventTracker.getInstance().logEvent("vip_hot_button");
                SubscriptionActivity.start(SocialApplication.getInstance());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_popup_show");
                MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_discovery_enter");
                StatsTracker.getInstance().track("Hot_vip_button_click");
            } else {
                WalletsActivity.startWithType(SocialApplication.getInstance(), false);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_gems_click");
                EventTracker.getInstance().logEvent("hot_gems_click");
                StatsTracker.getInstance().track("hot_gems_click  ");
                EventTracker.getInstance().logEvent("gems_hot_vip_click");
            }

        });
        // First country load; the pager is built only once this request succeeds.
        requestCountries();

    }

    /**
     * The lists are cleared first because onCountriesLoaded appends. Without this, a reload of
     * three countries would leave six tabs and six pages.
     */
    private void resetAndReload(View view) {
        tabEntities.clear();
        fragments.clear();
        countries.clear();
        if (((HotTabBinding) binding).viewPager.getAdapter() != null) {
            ((HotTabBinding) binding).viewPager.getAdapter().notifyDataSetChanged();
        }
        requestCountries();
    }

    /**
     * A new adapter is created on every call, so a reload replaces all pages instead of adding to
     * the old ones.
     */
    private void setupViewPager() {
        ((HotTabBinding) binding).viewPager.setAdapter(new LiveFragment.
                MyPagerAdapter(getChildFragmentManager()));
        ((HotTabBinding) binding).viewPager.clearOnPageChangeListeners();
        ((HotTabBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step with swipes in the pager.
                MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_slide");
                ((HotTabBinding) binding).tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ((HotTabBinding) binding).viewPager.setCurrentItem(0);
        // Titles come from countries, so they line up with fragments by index.
        String[] titles = countries.toArray(new String[countries.size()]);
        ((HotTabBinding) binding).viewPager.setOffscreenPageLimit(fragments.size());
        ((HotTabBinding) binding).tabLayout.setViewPager(((HotTabBinding) binding).viewPager, titles);
        ((HotTabBinding) binding).tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                ((HotTabBinding) binding).viewPager.setCurrentItem(i);
                Map<String, String> map = new HashMap<>();
                map.put("country", countries.get(i));
                MobclickAgent.onEvent(LiveFragment.this.context, "live_feed_tab_click", map);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        ((HotTabBinding) binding).tabLayout.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_tab;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onDestroyView() {
        RxUtils.dispose(requestDisposable);
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        super.onDestroyView();
    }

    /**
     * Only a non-null response with code 200 and a non-empty list shows the tab area (leftLayout).
     * Every other case shows rightLayout instead. For example, a list of three countries builds
     * three pages; only the first gets true as its second argument.
     */
    private void onCountriesLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(response)) {
            if (response.getCode() == 200) {
                if (response.getData() != null && ((ArrayList<CountryResponse>) response.getData()).size() > 0) {
                    ((HotTabBinding) binding).leftLayout.setVisibility(View.VISIBLE);
                    ((HotTabBinding) binding).rightLayout.setVisibility(View.GONE);
                    for (int i = 0; i < ((ArrayList<CountryResponse>) response.getData()).size(); i++) {
                        CountryResponse countryResponse = ((ArrayList<CountryResponse>) response.getData()).get(i);
                        String localCountryName = NameUtil.getCountryName(countryResponse.getCountryCode());
                        // tabEntities always stores the server name; only countries switches to
                        // the local name.
                        if (TextUtils.isEmpty(localCountryName)) {
                            tabEntities.add(new TabEntity(countryResponse.getCountryName()));
                            countries.add(countryResponse.getCountryName());
                        } else {
                            tabEntities.add(new TabEntity(countryResponse.getCountryName()));
                            countries.add(localCountryName);
                        }

                        // i == 0 is true only for the first country's page.
                        fragments.add(GodGirlFragment.newInstance(countryResponse.getCountryCode(), i == 0));
                    }
                    // Called once, after all three lists are fully filled.
                    setupViewPager();
                } else {
                    ((HotTabBinding) binding).leftLayout.setVisibility(View.GONE);
                    ((HotTabBinding) binding).rightLayout.setVisibility(View.VISIBLE);
                }
            } else {
                ((HotTabBinding) binding).leftLayout.setVisibility(View.GONE);
                ((HotTabBinding) binding).rightLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ((HotTabBinding) binding).leftLayout.setVisibility(View.GONE);
            ((HotTabBinding) binding).rightLayout.setVisibility(View.VISIBLE);
        }
        // The dialog is dismissed on every result path, which lets requestCountries run again.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(requestDisposable);
    }

    /**
     * Shows the same fallback layout as an empty or failed response and releases the request
     * handle.
     */
    private void onCountriesError(Throwable e) throws Exception {
        ((HotTabBinding) binding).leftLayout.setVisibility(View.GONE);
        ((HotTabBinding) binding).rightLayout.setVisibility(View.VISIBLE);
        loadingDialog.dismissAllowingStateLoss();
        e.printStackTrace();
        RxUtils.dispose(requestDisposable);
    }

    /**
     * The dialog doubles as the in-flight flag. If it is showing, a request is already pending and
     * this call does nothing.
     */
    private void requestCountries() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getChildFragmentManager());
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        // The dialog is shown before subscribing rather than from a start callback, so it is
        // visible before the request begins.
        loadingDialog.showDialog();
        requestDisposable = ServiceFactory.getServerService().
                requestLiveCountry(
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountriesLoaded, this::onCountriesError);
    }

}
