package com.garvitor.live.base;

import android.content.Context;

/**
 * Base of the presenters: holds the attached view (under both names the presenters use) and
 * gives its context. Both are null once the view is detached.
 */
public abstract class BasePresenter2<V extends MvpView> implements BasePresenter<V> {

    protected V view;
    protected V mView;

    @Override
    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    @Override
    public void detachView() {
        view = null;
        mView = null;
    }

    protected Context getContext() {
        return view == null ? null : view.getViewContext();
    }
}
