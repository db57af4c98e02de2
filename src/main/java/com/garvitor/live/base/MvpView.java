package com.garvitor.live.base;

import android.content.Context;

/**
 * The screen side of a presenter. Screens (activities) and fragments both give their context.
 */
public interface MvpView {

    Context getContext();

    default Context getViewContext() {
        return getContext();
    }
}
