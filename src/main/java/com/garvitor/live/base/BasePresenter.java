package com.garvitor.live.base;

/**
 * A presenter: BaseMvpActivity (or the fragment base) hands it its view and takes it back.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
