/*
 * Reads a named route parameter from an Intent, Uri or Bundle and always wraps the result in a
 * non-null RouterParam, using a null value when nothing is found. For an intent, the query string
 * of its raw route Uri is tried first and the extras second.
 */
package com.fendatix.changan.route;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 路由参数解析器
 */
public class ParamResolver {

    /**
     * Static, so setting it through any instance changes every lookup; getInstance installs
     * RawUriExtractor.
     */
    private static UriExtractor uriExtractor;

    private static ParamResolver instance;

    /**
     * Lazily creates one instance under a class lock and installs the raw extractor only at
     * creation.
     */
    public static ParamResolver getInstance() {
        if (instance == null) {
            synchronized (ParamResolver.class) {
                if (instance == null) {
                    instance = new ParamResolver();
                    instance.setUriExtractor(RawUriExtractor.instance);
                }
            }
        }
        return instance;
    }

    public void setUriExtractor(@Nullable UriExtractor uriExtractor) {
        this.uriExtractor = uriExtractor;
    }

    /**
     * 从一个Intent取出url或querry数据
     */
    @NonNull
    public RouterParam getParamFromIntent(@Nullable Intent intent, String key) {
        // Example: for key "id", a query of id=5 and an extra id=7 give "5"; with no query value
        // the result is the extra 7. A null extractor or Uri falls through to the extras.
        if (intent == null) return new RouterParam(null);
        Uri uri = uriExtractor == null ? null : uriExtractor.extractUri(intent);
        String param = uri == null ? null : uri.getQueryParameter(key);
        return param == null ? getParamFromBundle(intent.getExtras(), key)
                : new RouterParam(param);
    }

    /**
     * 获取Uri中的querry数据
     */
    @NonNull
    public RouterParam getParamFromUri(Uri uri, String key) {
        // Query values are Strings, so the numeric accessors of RouterParam parse them.
        return uri == null ? new RouterParam(null) : new RouterParam(uri.getQueryParameter(key));
    }

    /**
     * 获取bundle中的数据
     */
    @NonNull
    public RouterParam getParamFromBundle(Bundle bundle, String key) {
        // Bundle values keep their stored type, so a stored int reaches RouterParam as a Number.
        return new RouterParam(bundle == null ? null : bundle.get(key));
    }

}
