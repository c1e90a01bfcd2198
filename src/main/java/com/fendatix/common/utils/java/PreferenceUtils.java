/*
 * Reads and writes the app's default SharedPreferences through static helpers that look up the
 * store on every call. Writes use apply, which updates the in-memory values at once and saves to
 * disk in the background. Objects go through the shared Gson: putObject stores JSON text under the
 * key and getObject parses it back.
 */
package com.fendatix.common.utils.java;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default shared preferences; objects are stored as JSON.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The object stored under key, or null when there is none or it is not valid JSON of that
     * class.
     */
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getString(context, key);
        // A missing key gives null here, so fromJson never sees null text.
        if (json == null) {
            return null;
        }
        try {
            return GsonHolder.get().fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void putObject(Context context, String key, Object value) {
        // A null value is stored as the text "null", which getObject reads back as null.
        putString(context, key, GsonHolder.get().toJson(value));
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
