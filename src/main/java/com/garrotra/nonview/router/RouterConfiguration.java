/*
 * One process-wide instance holds every rule from the added route tables in a single map keyed by
 * route URI text, together with the global callback and interceptor. Tables are added with
 * addRouteCreator and looked up with find, both synchronized on the instance, so tables can be
 * added while lookups run.
 */
package com.garrotra.nonview.router;

import android.net.Uri;

import com.garrotra.nonview.router.module.RouteCreator;
import com.garrotra.nonview.router.module.Rule;
import com.garrotra.nonview.router.route.RouteCallback;

import java.util.HashMap;
import java.util.Map;

import routing.engine.core.base.interceptor.Interceptor;

/**
 * The router's setup for the whole app: the registered route tables, the global interceptor and
 * the callback told how each route ended.
 */
public final class RouterConfiguration {

    private static final RouterConfiguration INSTANCE = new RouterConfiguration();

    private final Map<String, Rule> rules = new HashMap<>();
    private RouteCallback callback;
    private Interceptor interceptor;

    private RouterConfiguration() {
    }

    public static RouterConfiguration get() {
        return INSTANCE;
    }

    /** Registers every rule of a route table; a later table's rule replaces one with the same key. */
    public synchronized void addRouteCreator(RouteCreator creator) {
        // All three kinds share one map, so when two kinds use the same key, the activity rule,
        // added last, wins.
        rules.putAll(creator.createExecutorRules());
        rules.putAll(creator.createServiceRules());
        rules.putAll(creator.createActivityRules());
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    public RouteCallback getCallback() {
        return callback;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    /** The rule for a URI's scheme, host and path (its query is ignored), or null. */
    public synchronized Rule find(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        return rules.get(uri.getScheme() + "://" + uri.getHost() + path);
    }
}
