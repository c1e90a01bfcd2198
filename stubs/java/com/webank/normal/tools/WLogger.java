package com.webank.normal.tools;

import android.util.Log;

/**
 * Stand-in for the face vendor's WLogger: a switchable logger over {@link Log}, every line
 * prefixed with the tag given to {@link #setEnable}.
 */
public final class WLogger {
    private static volatile boolean enabled = true;
    private static volatile String prefix = "";

    private WLogger() {
    }

    public static void setEnable(boolean enable, String tagPrefix) {
        enabled = enable;
        prefix = tagPrefix == null ? "" : tagPrefix;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(prefix + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(prefix + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(prefix + tag, msg);
        }
    }
}
