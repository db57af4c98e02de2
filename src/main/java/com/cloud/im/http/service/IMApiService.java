/*
 * Sends the chat's HTTP requests through ServiceFactory's server service and reports each result
 * on the main thread. Each public method builds its call with a fresh random UUID string and the
 * current time in milliseconds. It then hands the call to request, together with the path that
 * failure reports carry.
 */
package com.cloud.im.http.service;

import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMOnlineBean;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.common.util.ApiResultChecker;

import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chat's requests to the app's server, answered through IMHttpCallback: whether a user is
 * online, and the answer picked to a question message.
 */
public class IMApiService {

    private static final IMApiService INSTANCE = new IMApiService();

    public static IMApiService getInstance() {
        return INSTANCE;
    }

    public void requestIsOnline(long uid, IMHttpCallback<IMOnlineBean> callback) {
        request("api/user/online", ServiceFactory.getServerService().isOnline(uid, UUID.randomUUID().toString(), System.currentTimeMillis()), callback);
    }

    public void requestQuestionReport(long convId, String question, long answerId, long scriptMessageId, IMHttpCallback<Object> callback) {
        request("api/chat/question/report", ServiceFactory.getServerService().questionReport(convId, question, answerId, scriptMessageId,
                UUID.randomUUID().toString(), System.currentTimeMillis()), callback);
    }

    /**
     * Runs the call on the io scheduler and delivers its result on the main thread. A response
     * that ApiResultChecker accepts is wrapped with its data. A refused response reports its code
     * with a null message, and a thrown error reports -1 with the error's message.
     */
    private <T> void request(String url, Observable<? extends ApiResponse<? extends T>> call, IMHttpCallback<T> callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isSuccess(response)) {
                        callback.onSuccess(new IMHttpEntity<>(response.getData()));
                    } else {
                        callback.onFailed(response.getCode(), null, url);
                    }
                }, error -> callback.onFailed(-1, error.getMessage(), url));
    }
}
