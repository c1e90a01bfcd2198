/*
 * Creates Retrofit service proxies whose calls return RxJava Observables, parse JSON with Gson,
 * and run on an OkHttp client with a 10-second connect timeout and a 15-second read timeout.
 */
package com.fendatix.changan.api;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {
    /**
     * Each call builds a new Retrofit and a new OkHttpClient, so separately created services share
     * nothing. Retrofit rejects an apiUrl whose path does not end in "/".
     */
    public static <T> T createService(Class<T> clz, String apiUrl) {
        Retrofit adapter = new Retrofit.Builder().baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(buildHttpClient())
                .build();
        return adapter.create(clz);
    }

    private static OkHttpClient buildHttpClient() {
        // 超时设置: 10 秒与 15 秒
        return new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(BackendHostInterceptor.INSTANCE)
                .build();
    }
}
