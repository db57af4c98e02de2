package com.garvitor.live.utils;

import io.reactivex.disposables.Disposable;

public class RxUtils {

    /** Stops a request that is still running; a finished or missing one is left alone. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
