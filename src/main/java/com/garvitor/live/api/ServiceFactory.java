/*
 * Builds and caches the Retrofit services the app calls, and offers small helpers that read the
 * network state. Two ServerService instances are kept in static fields, one per base URL. Each is
 * created on its first request with its own OkHttpClient, whose interceptors run in the order they
 * were added: encryption, then the offline cache rules of CacheInterceptor, then logging. The
 * EventService is cached on the singleton returned by getInstance. CacheInterceptor calls
 * isNetworkAvailable before every request it handles.
 */
package com.garvitor.live.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.crypto.EncryptionConfig;
import com.garvitor.live.api.crypto.Encryptor;
import com.garvitor.live.api.util.KeyGenerator;
import com.garvitor.live.base.config.url.UrlConfig;
import com.garvitor.live.network.interception.EncryptionConfigInterceptor;
import com.garvitor.live.network.interception.EncryptionInterceptor;
import com.garvitor.live.network.interception.EventService;
import com.garvitor.live.network.interception.ServerService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    /**
     * Set on the first getServerService call and returned unchanged after that.
     */
    private static ServerService serviceDefault;
    private static ServerService serviceWithInterceptor;
    private EventService eventService;

    public static ServerService getServerService() {
        Encryptor encryptor = new Encryptor(KeyGenerator.generateKey(16));
        Context context = SocialApplication.getAppContext();
        if (serviceDefault == null) {
            // Application interceptors see the request in the order they were added, so
            // EncryptionInterceptor handles it before CacheInterceptor may rewrite its cache
            // headers. The logger is attached but set to NONE.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new EncryptionInterceptor(encryptor))
                    .addInterceptor(new CacheInterceptor(context))
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .followRedirects(false)
                    .retryOnConnectionFailure(true)
                    .build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Uses the status-checking JsonConverterFactory, and because that factory accepts
            // every response type, no other converter is added.
            retrofitBuilder.addConverterFactory(JsonConverterFactory.createDefault());
            retrofitBuilder.baseUrl(UrlConfig.getServerUrl());
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.client(okHttpClient);
            serviceDefault = retrofitBuilder.build().create(ServerService.class);
        }
        return serviceDefault;
    }

    public static ServiceFactory getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Maps the active network to a label. No active network gives no_network, type 9 gives
     * network_ethernet and type 1 gives network_wifi. Type 0 with subtype 1 to 15 gives
     * network_mobile, and any other type or subtype gives network_unknown. For example, a type 0
     * network with subtype 13 returns network_mobile, while subtype 20 falls to default and
     * returns network_unknown.
     */
    public static String getNetworkType() {
        // Looks up the service by the "connectivity" name on every call and casts it, so nothing
        // is cached between calls.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) SocialApplication.getAppContext().getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return "no_network";
        }
        if (activeNetworkInfo.getType() == 9) {
            return "network_ethernet";
        }
        if (activeNetworkInfo.getType() == 1) {
            return "network_wifi";
        }
        if (activeNetworkInfo.getType() == 0) {
            switch (activeNetworkInfo.getSubtype()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    return "network_mobile";
                case 0:
                default:
                    return "network_unknown";
            }
        }
        return "network_unknown";
    }

    /**
     * The config passed in is used only while serviceWithInterceptor is still null. Once the
     * service is built, later calls return it whatever config they pass.
     */
    public static ServerService getServerServiceWithInterceptor(EncryptionConfig encryptionConfig) {
        Context context = SocialApplication.getAppContext();
        if (serviceWithInterceptor == null) {
            // This client uses 30 second timeouts and EncryptionConfigInterceptor instead of
            // EncryptionInterceptor.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new EncryptionConfigInterceptor(encryptionConfig))
                    .addInterceptor(new CacheInterceptor(context))
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .followRedirects(false)
                    .retryOnConnectionFailure(true)
                    .build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Plain GsonConverterFactory, so this service skips the status check and EventBus post
            // done by JsonConverterFactory.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.baseUrl(UrlConfig.getSecondServerUrl());
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.client(okHttpClient);
            serviceWithInterceptor = retrofitBuilder.build().create(ServerService.class);
        }
        return serviceWithInterceptor;
    }

    /**
     * Returns false for a null context or when no network is active. Otherwise it returns the
     * active network's isAvailable flag.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo;
        if (context != null && (activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo()) != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Builds one EventService per ServiceFactory object on first use, which through getInstance
     * means one per process. Its client has no encryption and no CacheInterceptor, only timeouts
     * and the NONE-level logger.
     */
    public EventService getEventService() {
        if (this.eventService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .followRedirects(false)
                    .retryOnConnectionFailure(true)
                    .build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.baseUrl(UrlConfig.getEventUrl());
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.client(okHttpClient);
            this.eventService = retrofitBuilder.build().create(EventService.class);
        }
        return this.eventService;
    }

    // Falls back to cached responses (up to 7 days stale) when there is no network.
    private static class CacheInterceptor implements Interceptor {
        private Context context;

        public CacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // When offline, the request is rebuilt twice. The FORCE_CACHE control set first is
            // overwritten by the onlyIfCached control on the next line, so only the second one
            // reaches the chain.
            if (!isNetworkAvailable(this.context)) {
                Request build = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                request = build.newBuilder().cacheControl(new CacheControl.Builder().onlyIfCached().maxStale(604800, TimeUnit.SECONDS).build()).build();
            }
            Response proceed = chain.proceed(request);
            // The request's directives are read after proceeding. An online request without cache
            // headers gives an empty string, while an offline one gives a non-empty value with
            // only-if-cached and max-stale.
            String cacheControl = request.cacheControl().toString();
            if (TextUtils.isEmpty(cacheControl)) {
                return proceed.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control").header("Cache-Control", "public, max-age=60").build();
            }
            return proceed.newBuilder().addHeader("Cache-Control", cacheControl).removeHeader("Pragma").build();
        }
    }

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private ServiceFactory() {
    }

    /**
     * This holder class is initialised on the first getInstance call, which creates the single
     * ServiceFactory lazily and exactly once under the JVM's class-initialisation locking.
     */
    private static class SingletonHolder {
        private static final ServiceFactory instance = new ServiceFactory();

        private SingletonHolder() {
        }
    }
}
