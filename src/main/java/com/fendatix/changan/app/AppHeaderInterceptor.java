/*
 * Adds one fixed set of app and device headers to every outgoing OkHttp request. The single shared
 * instance builds its header map once, in the private constructor. At that moment it reads the
 * device model, the OS build, the screen resolution and the coordinates held in GlobalContext.
 * intercept then copies each entry onto a rebuilt request and passes it down the chain. An entry
 * with an empty value removes any header of that name, so an empty header is never sent.
 */
package com.fendatix.changan.app;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fendatix.changan.utils.DeviceUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * App 统一添加的 header, 在这里添加
 */
public class AppHeaderInterceptor implements Interceptor {
    public static final String APP_NAME = "appName";
    public static final String APP_PLATFORM = "appPlatform";
    public static final String APP_OS_VERSION = "appOsVersion";
    public static final String APP_INNER_VERSION = "appInnerVersion";
    public static final String APP_PUBLISH_VERSION = "appPublishVersion";
    public static final String APP_BUILD_ID = "appBuildId";
    public static final String APP_MODEL = "appModel";
    public static final String APP_CHANNEL = "appChannel";
    public static final String APP_DISPLAY_SIZE = "appDisplaySize";
    public static final String APP_DEVICE_ID = "appDeviceId";
    public static final String APP_SIGN = "appSign";
    public static final String APP_COORDINATE = "appCoordinate";
    public static final String APP_IMEI = "appImei";
    public static final String APP_IMSI = "appImsi";
    public static final String APP_LOGIN_SOURCE = "appLoginSource";
    public static final String APP_MAC = "appMac";
    public static final String APP_NETWORK_ADDRESS = "appNetworkAddress";
    public static final String APP_NETWORK_NO = "appNetworkNo";

    /**
     * Java runs the constructor when the class is first initialised, so
     * GlobalContext.getInstance() must be usable before anything touches INSTANCE.
     */
    public static final AppHeaderInterceptor INSTANCE = new AppHeaderInterceptor();
    /**
     * Written only in the constructor and read on every request, so values such as the coordinate
     * stay as they were read at construction.
     */
    private Map<String, String> headers;

    private AppHeaderInterceptor() {
        headers = new HashMap<>();
        headers.put(APP_NAME, "AcmeRide");
        headers.put(APP_MODEL, android.os.Build.MODEL);
        headers.put(APP_PLATFORM, String.valueOf(4));

        headers.put(APP_BUILD_ID, "c864d413c");
        headers.put(APP_INNER_VERSION, String.valueOf(551));
        headers.put(APP_PUBLISH_VERSION, "5.5.1");

        headers.put(APP_DISPLAY_SIZE, DeviceUtils.getScreenResolution(GlobalContext.getInstance()));
        // The device codename and the release string are joined with no separator, so "abc" and
        // "9" give "abc9".
        headers.put(APP_OS_VERSION, android.os.Build.DEVICE + android.os.Build.VERSION.RELEASE);

        headers.put(APP_CHANNEL, "acme");
        // Longitude comes first and latitude second, joined by a comma with no space.
        headers.put(APP_COORDINATE, GlobalContext.getInstance().getLongitude()+","+GlobalContext.getInstance().getLatitude());
        // Empty values are kept in the map on purpose: addHeader turns them into removals of these
        // header names.
        headers.put(APP_DEVICE_ID, "");

        headers.put(APP_IMEI, "");

        headers.put(APP_IMSI, "");

        headers.put(APP_LOGIN_SOURCE, "1");

        headers.put(APP_MAC, "");

        headers.put(APP_NETWORK_ADDRESS, "");

        headers.put(APP_NETWORK_NO, "");
    }

    private static void addHeader(
            @NonNull Request.Builder requestBuilder,
            String key, String value) {
        // An entry with a null or empty name is skipped, because OkHttp rejects an empty header
        // name.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // header() replaces every existing value for the name, so a header that the caller already
        // set under one of these names is overwritten or, when the value is empty, stripped.
        if (TextUtils.isEmpty(value)) {
            requestBuilder.removeHeader(key);
        } else {
            requestBuilder.header(key, value);
        }
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        final Set<Entry<String, String>> entrySet = headers.entrySet();

        for (Entry<String, String> entry : entrySet) {
            addHeader(builder, entry.getKey(), entry.getValue());
        }

        // The rebuilt request goes down the chain; the original request object is left unchanged.
        return chain.proceed(builder.build());
    }
}
