package com.fendatix.changan.utils;

import android.content.Context;

import com.fendatix.changan.support.SharedPreferencesUtil;

/**
 * Typed access to the app's shared preferences ("share_data", the file SharedPreferencesUtil
 * keeps), for the settings the screens keep between launches (chosen host, system info, search
 * history).
 */
public class SpHelper {

    /**
     * Stores a String, Integer, Boolean, Float or Long as its own type, anything else as text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferencesUtil.putValue(context, key, value);
    }

    public static String getString(Context context, String key, String defValue) {
        return (String) SharedPreferencesUtil.getValue(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static long getLong(Context context, String key, long defValue) {
        return (Long) SharedPreferencesUtil.getValue(context, key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        put(context, key, value);
    }
}
