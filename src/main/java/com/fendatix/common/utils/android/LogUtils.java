/*
 * Forwards to android.util.Log behind a single static switch that is on by default.
 */
package com.fendatix.common.utils.android;

import android.util.Log;

/**
 * Logging that a release build can switch off in one place.
 */
public class LogUtils {

    private static boolean enabled = true;

    /**
     * The flag is static, so this affects every later call from any class.
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
