/*
 * Static helpers; the public dp2px forms round the float from the private Resources overload,
 * which does the conversion with the given display metrics.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp to pixels and reads screen sizes. The forms without a context use the system's
 * display metrics.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input; for
        // example, 10 dp at density 2.75 gives 27.5, then 28.
        return (int) (dp2pxFloat(Resources.getSystem(), dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp2pxFloat(context, dp) + 0.5f);
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dp2pxFloat(context.getResources(), dp);
    }

    private static float dp2pxFloat(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Height of the system navigation bar in pixels, 0 where the system declares none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the dimension up by name in the framework's own resources; getIdentifier returns 0
        // when no such name exists.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
