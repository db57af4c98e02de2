package com.cloud.im.socket.translate;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.utils.LocaleUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The server's paid translation of a chat text into the user's translation language, the fallback
 * of the free ClientTranslator. Each one uses a translation bought before; without one the server
 * refuses and onFailed carries the price to buy it for, otherwise 0.
 */
public class TranslateApi {

    /** The server's refusal of a paid translation that was not bought. */
    static final int NOT_BOUGHT = 60104;

    public interface Callback {
        void onSuccess(String result);

        void onFailed(int code);
    }

    public void translate(String text, int userType, Callback callback) {
        ServiceFactory.getServerService().translate(text, userType, LocaleUtils.getLanguage(SocialApplication.getInstance()),
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isSuccess(response)) {
                        callback.onSuccess(response.getData());
                    } else {
                        callback.onFailed(response.getCode() == NOT_BOUGHT ? (int) AppSettings.getInstance().getTranslationPrice() : 0);
                    }
                }, error -> callback.onFailed(0));
    }
}
