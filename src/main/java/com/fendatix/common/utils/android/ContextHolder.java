/*
 * Static holder read by DimensUtils; get returns null until init has run.
 */
package com.fendatix.common.utils.android;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public class ContextHolder {

    private static Context context;

    /**
     * Called once by the application when it starts.
     */
    public static void init(Context appContext) {
        // Keeps the application context even when given an activity, so no activity is held in a
        // static field.
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
