/*
 * Reads the current display metrics from the context's resources and joins width and height with
 * an asterisk; the numbers follow the current orientation.
 */
package com.fendatix.changan.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Facts about the device the app reports to the server.
 */
public class DeviceUtils {

    /**
     * The screen size in pixels as "width*height", e.g. "1080*1920".
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
