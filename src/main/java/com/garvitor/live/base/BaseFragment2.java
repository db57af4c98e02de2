package com.garvitor.live.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A page with a presenter: the presenter is created and given this page as its view when the page
 * is created, before its view and hooks, and lets go of it when the page is destroyed.
 */
public abstract class BaseFragment2<B extends ViewDataBinding, P extends BasePresenter<V>, V> extends BaseFragment<B> {

    protected P presenter;
    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
