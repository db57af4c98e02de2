package com.cloud.im.http;

/**
 * The answer of an IM HTTP request (IMApiService), on the main thread.
 */
public interface IMHttpCallback<T> {

    void onSuccess(IMHttpEntity<T> entity);

    /** code: the server's refusal, or -1 when the request failed; url: the request's path. */
    void onFailed(int code, String msg, String url);
}
