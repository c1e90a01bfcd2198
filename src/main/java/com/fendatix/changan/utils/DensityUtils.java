package com.fendatix.changan.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures read from the system resources.
 */
public class DensityUtils {

    /**
     * Height in pixels of the system navigation bar, 0 where the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
