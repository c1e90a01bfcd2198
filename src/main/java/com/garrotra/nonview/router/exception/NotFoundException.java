/*
 * Unchecked, with the URI in its message; RouteCallback.notFound receives it.
 */
package com.garrotra.nonview.router.exception;

import android.net.Uri;

/**
 * No route rule is registered for a URI.
 */
public class NotFoundException extends RuntimeException {

    public NotFoundException(Uri uri) {
        super("No route found for " + uri);
    }
}
