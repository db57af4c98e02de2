package com.garvitor.live.widget.flyco;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the hot page (the live tab's countries): the app's scrolling tab strip.
 */
public class HotTabLayout extends FlycoTabLayout {

    public HotTabLayout(Context context) {
        super(context);
    }

    public HotTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
