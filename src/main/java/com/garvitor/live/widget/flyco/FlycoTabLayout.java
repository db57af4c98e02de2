/*
 * Builds one TextView per title inside a horizontal LinearLayout and keeps the marked tab and the
 * pager in step both ways. A tap moves the pager, and any page change, whether from a swipe or
 * from code, comes back through pageChangeListener to recolor the tabs. Taps only work after
 * setViewPager, because the click handlers use the pager it stores. Calling setViewPager again
 * detaches the old pager's listener and rebuilds the tabs. current holds the marked position so a
 * tap can tell a select from a reselect.
 */
package com.garvitor.live.widget.flyco;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvitor.live.utils.DensityUtil;

/**
 * A scrolling tab strip over a ViewPager: one title per page; tapping a title shows its page and
 * tells the listener, and the current page's title is marked.
 */
public class FlycoTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;
    private String[] titles;
    /**
     * Held in a field so this exact instance can later be removed from the old pager.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public FlycoTabLayout(Context context) {
        this(context, null);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // The row wraps its content width, so titles wider than the screen make the strip scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** The titles setViewPager(viewPager) shows; without them it shows the pager's page titles. */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setViewPager(ViewPager viewPager) {
        String[] shown = titles;
        if (shown == null) {
            // The fallback reads the pager's adapter, so an adapter must already be set; a null
            // page title shows as "null" through String.valueOf.
            shown = new String[viewPager.getAdapter().getCount()];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = String.valueOf(viewPager.getAdapter().getPageTitle(i));
            }
        }
        setViewPager(viewPager, shown);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // Old tabs are cleared so a second call does not append a duplicate row.
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12), 0);
            // A final copy of the loop index for the lambda to capture.
            int position = i;
            title.setOnClickListener(v -> {
                // Tapping the already marked tab reports a reselect and leaves the pager alone.
                if (position == current) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    // Changing the page fires onPageSelected, which recolors the tabs through
                    // setCurrentTab, so the tap handler does not recolor them itself.
                    this.viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            tabs.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager may already be past page 0, so its current page is marked right away.
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        current = position;
        // The marked tab is black and all others are gray.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
        // When called directly, this moves the pager, whose onPageSelected calls back here; the
        // positions then match, so the loop stops.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * ViewGroup.getChildAt returns null for a position outside the tabs.
     */
    public TextView getTitleView(int position) {
        return (TextView) tabs.getChildAt(position);
    }
}
