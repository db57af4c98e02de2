package com.garvitor.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The letter bar beside a long alphabetical list.
 */
public class SlideBar extends View {

    public SlideBar(Context context) {
        super(context);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
