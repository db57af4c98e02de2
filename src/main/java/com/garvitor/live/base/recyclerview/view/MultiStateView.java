package com.garvitor.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a list and shows it, or its loading, empty or error state.
 */
public class MultiStateView extends FrameLayout {

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
