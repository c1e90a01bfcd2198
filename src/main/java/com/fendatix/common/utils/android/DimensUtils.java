/*
 * Turns dp and sp values into whole pixels, rounded to the nearest pixel. Every method except
 * dp2px reads the display metrics through ContextHolder, so ContextHolder must be initialised
 * first.
 */
package com.fendatix.common.utils.android;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels by the display of the app context.
 */
public class DimensUtils {

    private static DisplayMetrics metrics() {
        return ContextHolder.get().getResources().getDisplayMetrics();
    }

    public static int dip(float dp) {
        // At density 2, dip(1.5f) gives 3.0, which rounds to 3; at density 1.5, dip(1) gives 1.5,
        // which rounds to 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int sp(float sp) {
        // Unlike dip, this also applies the user's font scale taken from the metrics.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    /**
     * Same as dip but uses the given context, for callers that run before ContextHolder is set.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Screen width in pixels.
     */
    public static int width() {
        return metrics().widthPixels;
    }
}
