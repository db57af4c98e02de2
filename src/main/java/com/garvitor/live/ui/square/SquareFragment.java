/*
 * Hosts the square screen: a tab strip above a ViewPager of four list fragments. The two widgets
 * are kept in step, so choosing a tab moves the pager and swiping the pager highlights the
 * matching tab. The titles array, the tab entities built from it and the fragments list are
 * index-aligned, and getPageTitle relies on this when it reads titles by page position. Everything
 * is built in onViewCreated and starts on the first page.
 */
package com.garvitor.live.ui.square;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvitor.live.base.BaseFragment;
import com.garvitor.live.databinding.FragmentSquareBinding;
import com.garvitor.live.ui.message.TabEntity;
import com.garvitor.live.ui.square.list.SquareHotFragment;
import com.garvitor.live.ui.square.list.SquareLatestFragment;
import com.garvitor.live.ui.square.list.SquareNearbyFragment;
import com.garvitor.live.ui.square.list.SquareRecommendFragment;
import com.garvitor.live.utils.AppUtils2;

import java.util.ArrayList;

public class SquareFragment extends BaseFragment<FragmentSquareBinding> {

    /**
     * Titles are resolved from string resources through the application context when the fragment
     * is constructed. Their order must match the order in which setupTabs adds the fragments.
     */
    private String[] titles = {AppUtils2.getAppContext().getString(2131887535),
            AppUtils2.getAppContext().getString(2131886761),
            AppUtils2.getAppContext().getString(2131887715),
            AppUtils2.getAppContext().getString(2131887713)};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131558653;
    }

    @Override
    protected void onViewCreated(View view) {
        setupTabs();
    }

    private void setupTabs() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String s : titles) {
            tabEntities.add(new TabEntity(s));
        }
        fragments.add(new SquareRecommendFragment());
        fragments.add(new SquareNearbyFragment());
        fragments.add(new SquareLatestFragment());
        fragments.add(new SquareHotFragment());
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                binding.viewPager.setCurrentItem(i);
            }
        });
        SquarePagerAdapter squarePagerAdapter =
                new SquarePagerAdapter(getChildFragmentManager());
        squarePagerAdapter.setFragments(fragments);
        // With four pages this limit is 3, so every page stays alive next to the current one and
        // none is destroyed or reloaded when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setAdapter(squarePagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {	}

            @Override
            public void onPageSelected(int i) {
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        // Both widgets are set to 0 explicitly so the highlighted tab and the shown page agree
        // from the start.
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * Pages come from the list given to setFragments, which must be called before the pager asks
     * for items, because getItem and getCount read that list directly.
     */
    private class SquarePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        public SquarePagerAdapter(FragmentManager fm) { super(fm); }

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) { return mFragments.get(position); }

        @Override
        public int getCount() { return mFragments.size(); }

        @Override
        public CharSequence getPageTitle(int position) { return titles[position]; }
    }
}
