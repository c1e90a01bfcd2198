/*
 * Reads the Uri that the router stored as a parcelable extra under its raw-uri key; one shared
 * instance exists behind a private constructor.
 */
package com.fendatix.changan.route;

import android.content.Intent;
import android.net.Uri;

/**
 * 路由参数解析器实现:从Intent中获取原始的uri
 */
public class RawUriExtractor implements UriExtractor {

    public static RawUriExtractor instance = new RawUriExtractor();

    private RawUriExtractor() {

    }

    @Override
    public Uri extractUri(Intent intent) {
        return intent == null ? null : intent.<Uri>getParcelableExtra("_ROUTER_RAW_URI_KEY_");
    }
}
