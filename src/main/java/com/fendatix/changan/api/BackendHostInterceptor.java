/*
 * intercept reads the property on every request; a value that HttpUrl cannot parse, or no value at
 * all, sends the request on unchanged. Any path the backend value carries is ignored; only its
 * scheme, host and port are used.
 */
package com.fendatix.changan.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at the backend named by the system property {@value #PROPERTY} (for
 * example {@code http://127.0.0.1:8080/}): scheme, host and port are replaced, path (runs of
 * slashes collapsed) and query kept. Unset, requests go to their own hosts. Read on each
 * request, so a client built earlier follows a later setting.
 */
public class BackendHostInterceptor implements Interceptor {
    public static final String PROPERTY = "changan.backend";
    /**
     * The interceptor keeps no state, so one shared instance serves every client.
     */
    public static final BackendHostInterceptor INSTANCE = new BackendHostInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl backend = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (backend == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(backend.scheme()).host(backend.host()).port(backend.port())
                .encodedPath(request.url().encodedPath().replaceAll("/{2,}", "/")).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
