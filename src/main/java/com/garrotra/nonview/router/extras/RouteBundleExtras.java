/*
 * Gathers extras into one Bundle it owns: keys from each added bundle overwrite same-named ones, a
 * null bundle is ignored, and getExtras returns that live Bundle.
 */
package com.garrotra.nonview.router.extras;

import android.os.Bundle;

/**
 * The extras a route is opened with, handed to interceptors and to the opened screen.
 */
public class RouteBundleExtras {

    private final Bundle extras = new Bundle();

    public void addExtras(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
    }

    public Bundle getExtras() {
        return extras;
    }
}
