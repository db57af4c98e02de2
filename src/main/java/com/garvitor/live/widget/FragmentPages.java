package com.garvitor.live.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The pages of a pager: a list of fragments made up front. The shown page gets the user-visible
 * hint (the base fragment reads it).
 */
public class FragmentPages extends FragmentPagerAdapter {

    private final List<Fragment> pages;

    public FragmentPages(FragmentManager fragmentManager, List<Fragment> pages) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pages = pages;
    }

    public FragmentPages(FragmentManager fragmentManager, Fragment... pages) {
        this(fragmentManager, Arrays.asList(pages));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
