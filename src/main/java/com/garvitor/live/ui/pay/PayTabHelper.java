package com.garvitor.live.ui.pay;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.widget.flyco.FlycoTabLayout;
import com.garvitor.live.widget.tab.TabItem;

import java.util.List;

/**
 * The titles of the shops' tab strips: one per pay channel (a hot channel marked as such), or
 * plain titles. The strip shows them when it is bound to its pager.
 */
public class PayTabHelper {

    public static void initChannelTabs(FlycoTabLayout tabLayout, List<TabItem> tabs) {
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < titles.length; i++) {
            TabItem tab = tabs.get(i);
            titles[i] = tab.getHot() == 1
                    ? SocialApplication.getAppContext().getString(R.string.pay_tab_hot, tab.getTitle()) : tab.getTitle();
        }
        tabLayout.setTitles(titles);
    }

    public static void initTitleTabs(FlycoTabLayout tabLayout, String[] titles) {
        tabLayout.setTitles(titles);
    }
}
