/*
 * Three outcomes: no rule matched the URI, the route opened with its rule, or opening threw;
 * RouterConfiguration holds the single instance.
 */
package com.garrotra.nonview.router.route;

import android.net.Uri;

import com.garrotra.nonview.router.exception.NotFoundException;
import com.garrotra.nonview.router.module.Rule;

/**
 * Told how each route ended.
 */
public interface RouteCallback {

    void notFound(Uri uri, NotFoundException e);

    void onOpenSuccess(Uri uri, Rule rule);

    void onOpenFailed(Uri uri, Throwable e);
}
