package com.garvitor.live.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The tab strip of the live page.
 */
public class LiveTabLayout extends HorizontalScrollView {

    public LiveTabLayout(Context context) {
        super(context);
    }

    public LiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
