package com.webank.mbank.wehttp;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the face vendor's HTTP client WeHttp: real HTTP over OkHttp against whatever URL it
 * is given, set up once through {@link #config()}.
 */
public final class WeHttp {
    private static final Config CONFIG = new Config();

    private WeHttp() {
    }

    public static Config config() {
        return CONFIG;
    }

    /** A POST to {@code url}, taken relative to the configured base URL when it is not absolute. */
    public static BaseReq post(String url) {
        return new BaseReq(CONFIG, url);
    }

    /** The client's settings; the OkHttp client is rebuilt when they change. */
    public static final class Config {
        private long connectSeconds = 10;
        private long readSeconds = 10;
        private long writeSeconds = 10;
        private WeLog.Level level = WeLog.Level.NONE;
        private WeLog.Logger logger;
        private CookieJar cookieJar = CookieJar.NO_COOKIES;
        private HttpUrl baseUrl;
        private OkHttpClient client;

        private Config() {
        }

        /** Connect, read and write timeouts, in seconds. */
        public synchronized Config timeout(long connect, long read, long write) {
            connectSeconds = connect;
            readSeconds = read;
            writeSeconds = write;
            client = null;
            return this;
        }

        public synchronized Config log(WeLog.Level level, WeLog.Logger logger) {
            this.level = level;
            this.logger = logger;
            return this;
        }

        /** Shares cookies with the app's WebViews through the {@link CookieManager}. */
        public synchronized Config cookieWebView(Context context) {
            cookieJar = new WebViewCookieJar();
            client = null;
            return this;
        }

        public synchronized Config baseUrl(String url) {
            baseUrl = HttpUrl.get(url);
            return this;
        }

        synchronized OkHttpClient client() {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                        .readTimeout(readSeconds, TimeUnit.SECONDS)
                        .writeTimeout(writeSeconds, TimeUnit.SECONDS)
                        .cookieJar(cookieJar)
                        .build();
            }
            return client;
        }

        synchronized HttpUrl resolve(String url) {
            HttpUrl absolute = HttpUrl.parse(url);
            if (absolute != null) {
                return absolute;
            }
            HttpUrl relative = baseUrl == null ? null : baseUrl.resolve(url);
            if (relative == null) {
                throw new IllegalArgumentException("not a URL: " + url);
            }
            return relative;
        }

        synchronized void log(WeLog.Level needed, String line) {
            if (logger != null && level.compareTo(needed) >= 0) {
                logger.log(line);
            }
        }
    }

    /** Cookies kept in the WebView's cookie store. */
    private static final class WebViewCookieJar implements CookieJar {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            CookieManager manager = CookieManager.getInstance();
            for (Cookie cookie : cookies) {
                manager.setCookie(url.toString(), cookie.toString());
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            String header = CookieManager.getInstance().getCookie(url.toString());
            if (header != null) {
                for (String pair : header.split(";")) {
                    Cookie cookie = Cookie.parse(url, pair.trim());
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }
            return cookies;
        }
    }
}
