package com.garvitor.live.widget.flyco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The tab strip of the hot page.
 */
public class HotTabLayout extends HorizontalScrollView {

    public HotTabLayout(Context context) {
        super(context);
    }

    public HotTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
