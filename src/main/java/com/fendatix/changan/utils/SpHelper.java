/*
 * Forwards to SharedPreferencesUtil's getValue and putValue and casts the Object it returns to the
 * typed result.
 */
package com.fendatix.changan.utils;

import android.content.Context;

import com.fendatix.changan.support.SharedPreferencesUtil;

/**
 * Typed reads and writes of the app's preferences, on the same store as {@link SharedPreferencesUtil}.
 */
public class SpHelper {

    private SpHelper() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return (String) SharedPreferencesUtil.getValue(context, key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        // The default is boxed to Long and the result is unboxed, so a null result throws
        // NullPointerException and a stored value of another type throws ClassCastException.
        return (Long) SharedPreferencesUtil.getValue(context, key, defaultValue);
    }

    /** Stores a String, Integer, Boolean, Float or Long under its own type. */
    public static void put(Context context, String key, Object value) {
        SharedPreferencesUtil.putValue(context, key, value);
    }
}
