/*
 * Retrofit interface for the single report call: a raw body is posted, and the reply arrives as a
 * BaseResponse through an RxJava Observable.
 */
package com.garvitor.stats.network.interception;

import com.garvitor.stats.net.model.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerService {

    /**
     * The leading slash makes the path resolve from the host root, dropping any path given in the
     * base URL.
     */
    @POST("/api/v3/report")
    Observable<BaseResponse> sendEvent(@Body RequestBody body);
}
