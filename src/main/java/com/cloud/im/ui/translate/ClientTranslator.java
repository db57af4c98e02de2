package com.cloud.im.ui.translate;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.base.common.util.ApiResultChecker;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The free translation of a chat text, tried first; the chat falls back to the paid
 * IMCore.translator when it fails (a text it does not know, or the day's free ones used up).
 */
public class ClientTranslator {

    public interface Callback {
        void onSuccess(String result);

        void onFailed(String error);
    }

    public static void translate(String lang, String text, Callback callback) {
        ServiceFactory.getServerService().clientTranslate(lang, text, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isSuccess(response)) {
                        callback.onSuccess(response.getData());
                    } else {
                        callback.onFailed("code " + response.getCode());
                    }
                }, error -> callback.onFailed(String.valueOf(error.getMessage())));
    }
}
