package com.garvitor.live.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * The tab strip of the live page: the app's scrolling tab strip over the page's pager.
 */
public class LiveTabLayout extends FlycoTabLayout {

    public LiveTabLayout(Context context) {
        super(context);
    }

    public LiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
