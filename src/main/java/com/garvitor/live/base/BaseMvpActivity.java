package com.garvitor.live.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * A screen with a presenter: the presenter is created and given this screen as its view before
 * the screen's hooks run, and lets go of it when the screen is destroyed.
 */
public abstract class BaseMvpActivity<B extends ViewDataBinding, P extends BasePresenter<V>, V> extends BaseActivity<B> {

    protected P presenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
