package com.garvitor.live.widget.flyco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A scrolling tab strip.
 */
public class FlycoTabLayout extends HorizontalScrollView {

    public FlycoTabLayout(Context context) {
        super(context);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
