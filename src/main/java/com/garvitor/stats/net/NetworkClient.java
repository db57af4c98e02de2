/*
 * Gives the app one Retrofit client for the report endpoint, plus two static connectivity checks.
 * getServerService builds the OkHttp and Retrofit stack on its first call and keeps the
 * ServerService in a static field, so every later call from any instance gets that same object.
 * isNetworkAvailable and getNetworkType only read the active network, and getNetworkType needs
 * AppConfig to hold a context.
 */
package com.garvitor.stats.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garvitor.stats.AppConfig;
import com.garvitor.stats.api.ApiUrls;
import com.garvitor.stats.network.interception.ServerService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkClient {
    /**
     * Set by the first getServerService call and never cleared, so the base URL and logging level
     * stay fixed at the AppConfig values of that moment.
     */
    private static ServerService serverService;
    private NetworkClient() {
    }
    /**
     * The JVM creates instance only when getInstance first touches this holder, and only once.
     */
    private static class SingletonHolder {
        private static final NetworkClient instance = new NetworkClient();
    }
    public static NetworkClient getInstance() {
        return  SingletonHolder.instance;
    }

    /**
     * Returns false for a null context or when there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * Maps the active network to a label, checked in the order ethernet, wifi, mobile. For
     * example, a mobile network with subtype HSPA falls through the cases to network_mobile, while
     * any mobile subtype not listed gives network_unknown.
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager)AppConfig.getInstance().getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null){
            return "network_unknown";
        }
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null){
            return "no_network";
        }
        if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "network_ethernet";
        }
        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return  "network_wifi";
        }
        if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (netInfo.getSubtype()) {
                //2G网络
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                //3G网络
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                //4G网络
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "network_mobile";
                default:
                    return "network_unknown";
            }
        }
        return "network_unknown";
    }

    public ServerService getServerService()
    {
        if (serverService == null){
            //创建 OKHttpClient
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(15, TimeUnit.SECONDS);//设置读取超时时间
            builder.connectTimeout(15, TimeUnit.SECONDS);//设置连接超时时间
            // Debug builds log full request and response bodies; other builds add the interceptor
            // at level NONE, which logs nothing.
            builder.addInterceptor(AppConfig.getInstance().isDebug() ?(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)):(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)));
            // A 3xx reply reaches the caller as it is instead of being followed.
            builder.followRedirects(false);
            builder.retryOnConnectionFailure(true);
            OkHttpClient okHttpClient = builder.build();

            //构建 Retrofit
            Retrofit.Builder retrofitBuild = new Retrofit.Builder();
            retrofitBuild.addConverterFactory(GsonConverterFactory.create());
            // Read only here, so changing the report URL or debug flag after the first call does
            // not change this client.
            retrofitBuild.baseUrl(ApiUrls.getBaseUrl());
            retrofitBuild.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuild.client(okHttpClient);
            serverService = retrofitBuild.build().create(ServerService.class);
        }
        return serverService;
    }
}
