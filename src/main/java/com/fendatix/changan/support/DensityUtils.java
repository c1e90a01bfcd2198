package com.fendatix.changan.support;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels for the given context's display.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp2pxFloat(context, dp));
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
