package com.garvitor.live.ui.home.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.IMManager;
import com.cloud.im.UnreadListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.base.BaseFragment;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.HotTabFragmentBinding;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.ui.filter.dialog.CountryPickerDialog;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.message.TabEntity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.utils.CountryCodeUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.stats.core.tracker.StatsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * hot tab
 */

public class HotTabFragment extends BaseFragment<HotTabFragmentBinding> implements UnreadListener {

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private boolean tipClosed;
    private String[] titles;
    private Disposable countryListDisposable;
    private int currentPosition = 0;
    /** The country picked in the picker; the pager moves to it (and keeps it if open) on dismiss. */
    private int pickedPosition;


    private void loadCountryList() {
        countryListDisposable = ServiceFactory.getServerService().getCountryList(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onCountryListLoaded(response), error -> onCountryListError(error));
    }

    private Map<String, Object> buildEventParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", AppSettings.getInstance().getUserInfo().getUserId());
        params.put("app_id", getContext().getPackageName());
        String campaign = AppSettings.getInstance().getCampaign();
        String campaignMethod;
        if (!TextUtils.isEmpty(campaign)) {
            if (campaign.contains("install")) {
                campaignMethod = "install";
            } else if (campaign.contains("aeo")) {
                campaignMethod = "aeo";
            } else if (campaign.contains("vo")) {
                campaignMethod = "vo";
            } else {
                campaignMethod = "organic";
            }
        } else {
            campaignMethod = "organic";
        }
        params.put("campaign_method", campaignMethod);
        params.put("country", CountryCodeUtils.getCountryCode(SocialApplication.getContext()).toUpperCase());
        return params;
    }

    private class PagerAdapter extends FragmentPagerAdapter {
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

    private void onPickerItemSelected(AtomicBoolean flag, int position) {
        if (currentPosition != position) {
            flag.set(true);
        }
        pickedPosition = position;
    }

    private void onPickerDismissed(AtomicBoolean flag, DialogInterface dialog) {
        if (flag.get()) {
            binding.viewPager.setCurrentItem(pickedPosition);
        }
    }

    private void onCountryListLoaded(ApiResponse<ArrayList<CountryItem>> response) throws Exception {
        ArrayList<CountryItem> lists = response.getData();
        if (lists != null && lists.size() > 0) {
            AppSettings.getInstance().setCountryList(lists);
            setupTabs();
        }
    }

    private void onCountryListError(Throwable error) throws Exception {
        RxUtils.dispose(countryListDisposable);
    }

    private void onTipClick(View view) {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).switchTab(0);
            Map<String, Object> params = buildEventParams();
            EventTracker.getInstance().logEvent("home_msg_tips_click", params);
            StatsTracker.getInstance().track("home_msg_tips_click");
        }
    }

    private void onTipClose(View view) {
        binding.msgTipLayout.setVisibility(View.GONE);
        tipClosed = true;
        Map<String, Object> params = buildEventParams();
        EventTracker.getInstance().logEvent("home_msg_tips_close", params);
        StatsTracker.getInstance().track("home_msg_tips_close");
    }

    private void setupTabs() {
        ArrayList<CountryItem> countryList = AppSettings.getInstance().getCountryList();
        if (countryList != null && countryList.size() > 0) {
            for (int i = 0; i < countryList.size(); i++) {
                CountryItem obj = countryList.get(i);
                String country = NameUtil.getCountryName(obj.getCountryCode());
                if (TextUtils.isEmpty(country)) {
                    country = obj.getCountryName();
                }
                CustomTabEntity tabEntity = new TabEntity(country);
                tabEntities.add(tabEntity);
                fragments.add(HomeFeedFragment.newInstance(obj.getCountryId(), i == 0,obj.isOpen()));
            }
            if (tabEntities.size() > 0) {
                titles = new String[tabEntities.size()];
                for (int i = 0; i < tabEntities.size(); i++) {
                    CustomTabEntity entity = tabEntities.get(i);
                    titles[i] = entity.getTabTitle();
                }
            }

            PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
            pagerAdapter.setFragments(fragments);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            binding.tabLayout.setViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        boolean show = AppSettings.getInstance().getCountryList().get(position).isOpen();
                        if (!show) {
                            // locked tab: stay on the current one and offer the subscription
                            binding.viewPager.setCurrentItem(currentPosition);
                            binding.viewPager.postDelayed(()->{
                                SubscriptionActivity.startWithPosition(SocialApplication.getContext(), 2);
                            },100);
                        } else {
                            currentPosition = position;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            loadCountryList();
        }
    }

    private void showCountryPicker(View view) {
        // show filter dialog
        AtomicBoolean changed = new AtomicBoolean(false);
        CountryPickerDialog dialog = CountryPickerDialog.create(getChildFragmentManager(), currentPosition);
        dialog.setOnItemSelectedListener(position -> onPickerItemSelected(changed, position));
        dialog.setOnDismissListener(dialog1 -> onPickerDismissed(changed, dialog1));
        dialog.showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_tab_fragment;
    }

    @Override
    public void updateUnreadCount(int unreadCount) {
        if (getActivity() == null) {
            return;
        }
        if (AppSettings.getInstance().getConfigInfo().isOpenMessagebar() && unreadCount > 0 && !tipClosed) {
            if (binding.msgTipLayout.getVisibility() != View.VISIBLE) {
                Map<String, Object> params = buildEventParams();
                EventTracker.getInstance().logEvent("home_msg_tips_show", params);
                StatsTracker.getInstance().track("home_msg_tips_show");
            }
            String s;
            if (unreadCount > 99) {
                s = "99+";
            } else {
                s = Integer.toString(unreadCount);
            }
            binding.msgTipText.setText(getString(R.string.messages_tip, s));
            binding.msgTipLayout.setVisibility(View.VISIBLE);
        } else {
            binding.msgTipLayout.setVisibility(View.GONE);
        }
    }

    public void setFragmentsVisible(boolean visible) {
        if (binding != null && fragments.size() > 0) {
            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment instanceof HomeFeedFragment) {
                ((HomeFeedFragment) fragment).onVisibilityChanged(visible);
            }
        }
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews(View view) {
        binding.filterButton.setOnClickListener(this::showCountryPicker);
        setupTabs();
        binding.msgTipLayout.setOnClickListener(this::onTipClick);
        binding.msgTipClose.setOnClickListener(this::onTipClose);
        binding.msgTipText.setSelected(true);
        IMManager.getInstance().addUnreadListener(this);
        updateUnreadCount(IMManager.getInstance().getUnreadCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(countryListDisposable);
        IMManager.getInstance().removeUnreadListener(this);
    }

    @Override
    public void onMessageEvent(String tag) {
        super.onMessageEvent(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
