package com.garvitor.live.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grids' layout manager; like CustomLinearLayoutManager it runs no predictive item animations.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
