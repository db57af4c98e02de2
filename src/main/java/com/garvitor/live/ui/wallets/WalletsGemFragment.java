/*
 * Shows the wallet's gem page: the gem balance, an earn-gems button, and a tabbed pager with one
 * GemPayFragment per allowed payment channel. Channels come from ProductCacheManager's cached list
 * if present, and from presenter.loadChannels otherwise. The network result always refreshes the
 * cache but rebuilds tabs only when nothing was cached at start. buildTabs filters the channels
 * and fills two parallel lists, fragments for the pager and TabItems for the tab strip, so titles
 * and pages share indexes.
 */
package com.garvitor.live.ui.wallets;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.ProductCacheManager;
import com.garvitor.live.databinding.FragmentWalletGemsBinding;
import com.garvitor.live.ui.adsgetcoin.ADGetCoinActivity;
import com.garvitor.live.ui.pay.PayTabHelper;
import com.garvitor.live.ui.pay.gemcontract.ChannelPresenter;
import com.garvitor.live.ui.pay.gemcontract.ChannelView;
import com.garvitor.live.ui.pay.gemfragment.GemPayFragment;
import com.garvitor.live.ui.pay.presenter.PayPresenter;
import com.garvitor.live.widget.tab.TabItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 钱包-宝石
 * 包括余额和充值渠道
 */

public class WalletsGemFragment extends BaseFragment2<FragmentWalletGemsBinding, ChannelPresenter, ChannelView> implements ChannelView {
    /**
     * Index-aligned with the pager's fragments; getPageTitle reads titles from here.
     */
    private List<TabItem> tabs;
    /**
     * True when cached channels were drawn in initViews; then onChannelsLoaded only updates the
     * cache.
     */
    private boolean hasLocalData;

    /**
     * A no-op until the view binding exists; called by the activity after each profile refresh.
     */
    public void setGemCount(int gemCount) {
        if (binding != null) {
            binding.tvGemCount.setText(String.valueOf(gemCount));
        }
    }

    private void onEarnGemsClick(View view) {
        if (getActivity() != null) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_gems_earn_gems");
            ADGetCoinActivity.start2(getActivity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_gems;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
    }

    @Override
    protected void initViews(View rootView) {
        // The request is issued before the cache is read; its reply lands in onChannelsLoaded,
        // which checks hasLocalData to decide whether to draw.
        presenter.loadChannels(1);

        ArrayList<ChannelItem.PaymentConfig> list = ProductCacheManager.getInstance().getCachedChannels();
        if (list != null && list.size() > 0) {
            hasLocalData = true;
            buildTabs(list);
        }

        binding.tvGemCount.setText(String.valueOf(AppSettings.getInstance().getUserInfo().getGems()));
        binding.btnEarnGems.setOnClickListener(this::onEarnGemsClick);
    }

    private void buildTabs(ArrayList<ChannelItem.PaymentConfig> channelList) {
        // An empty list leaves any existing tabs and pager untouched.
        if (channelList.size() == 0) {
            return;
        }

        tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        Set<String> paySdkList = AppSettings.getInstance().getPaySdkList();

        for (int i = 0; i < channelList.size(); i++) {
            ChannelItem.PaymentConfig channelItem = channelList.get(i);
            // Channels with interface type 1 need their channel type, as text, in the enabled SDK
            // set; e.g. type 3 is kept only if the set holds "3". Other interface types pass this
            // check.
            if (channelItem.getInterfaceType() == 1 && !paySdkList.contains(String.valueOf(channelItem.getChannelType()))) {
                continue;
            }
            // Channel type 10 is always left out of the wallet.
            if (channelItem.getChannelType() == 10) {
                continue;
            }

            String gemName = channelItem.getChannelName();
            // The source key matches the one logged as the gem_show source by the wallet activity.
            GemPayFragment payFragment = GemPayFragment.newInstance(channelItem.getChannelType(), gemName, "gems_me_wallet", channelItem.getBrowserType());
            fragments.add(payFragment);

            TabItem tab = new TabItem();
            tab.setIcon(channelItem.getChannelIcon());
            tab.setBackgroundColor(channelItem.getBackgroundColor());
            tab.setSubChannelType(channelItem.getSubChannelType());
            tab.setTitle(channelItem.getChannelName());
            tab.setHot(channelItem.getIsHot());
            tabs.add(tab);
        }


        // Child fragment manager, since the pages live inside this fragment; the offscreen limit
        // keeps every channel page alive.
        PayPagerAdapter adapter = new PayPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);

        PayTabHelper.initChannelTabs(binding.tabLayout, tabs);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    @Override
    public void onChannelsLoaded(ApiResponse<ChannelItem> response) {
        // A response without data is ignored.
        if (response != null && response.getData() != null && response.getData().getConfigs() != null) {
            // 如果本地缓存数据是空的，则刷新页面，若有本地数据，则不作处理
            ProductCacheManager.getInstance().cacheChannels(response.getData().getConfigs());
            // The cache is overwritten even when the page is not redrawn, so the next open shows
            // the newer channels.
            if (!hasLocalData) {
                // 用于刷新的过程中，新获取数据时再创建
                buildTabs(response.getData().getConfigs());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onPurchaseSuccess() {

    }

    @Override
    public void onPurchaseFailed() {

    }

    @Override
    protected ChannelPresenter createPresenter() {
        return new PayPresenter();
    }

    private class PayPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        public PayPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
            // Relies on tabs and mFragments being filled in the same loop, so each position exists
            // in both.
            return tabs.get(position).getTitle();
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragments = fragments;
        }
    }
}
