/*
 * init builds one Retrofit over an OkHttp client with the given interceptors, Gson bodies and
 * RxJava call results, and getFactory hands out that instance, throwing until init has run.
 * Services come either cached per interface class, or built with their own converter on every
 * call.
 */
package com.fendatix.common.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one place where the app's Retrofit services are made. init sets the base URL and the
 * interceptors once; getManager then creates each service interface on first use and keeps it.
 */
public class ManagerFactory {

    private static ManagerFactory factory;

    private final Retrofit retrofit;
    private final Map<Class<?>, Object> managers = new HashMap<>();

    private ManagerFactory(String baseUrl, Interceptor... interceptors) {
        // A connect fails after 10 s, and a read or write that stalls for 15 s fails the call.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS);
        // Interceptors run in the order passed.
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        // Retrofit rejects a base URL whose path does not end in "/", and init then throws.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client.build())
                .build();
    }

    /**
     * Called by the application before any service is asked for. A second call replaces the
     * factory and drops the services made so far.
     */
    public static synchronized void init(String baseUrl, Interceptor... interceptors) {
        factory = new ManagerFactory(baseUrl, interceptors);
    }

    public static synchronized ManagerFactory getFactory() {
        if (factory == null) {
            throw new IllegalStateException("ManagerFactory.init has not been called");
        }
        return factory;
    }

    /**
     * A new service whose bodies go through the given converter.
     */
    public <T> T getManager(Class<T> service, Converter.Factory converterFactory) {
        // Shares the call factory, so interceptors and timeouts match the cached services; the
        // service is not cached, and a new Retrofit is built on each call.
        return new Retrofit.Builder()
                .baseUrl(retrofit.baseUrl())
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .callFactory(retrofit.callFactory())
                .build()
                .create(service);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getManager(Class<T> service) {
        // Synchronized on the factory, so two threads asking at once still get the same service
        // object.
        Object manager = managers.get(service);
        if (manager == null) {
            manager = retrofit.create(service);
            managers.put(service, manager);
        }
        return (T) manager;
    }
}
