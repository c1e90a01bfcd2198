/*
 * Reads the height in pixels from the system resources, so no Context is needed.
 */
package com.fendatix.changan.utils;

import android.content.res.Resources;

/**
 * Screen size from the system's display metrics.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
