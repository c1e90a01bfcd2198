package com.fendatix.changan.utils;

import android.content.res.Resources;

/**
 * Screen size of the device.
 */
public class ScreenUtils {

    /**
     * Height of the display in pixels.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
