/*
 * Reads and writes single int, long, boolean and string values in the app's default shared
 * preferences through static helpers. Reads use one cached SharedPreferences and writes use one
 * cached Editor, each created on first use and kept for the life of the process. Each write
 * commits synchronously before returning.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class DefaultPrefs {

    /**
     * Shared by every put method; it is built from the context passed on the first write, and
     * later context arguments are not used to rebuild it.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences prefs;

    private DefaultPrefs() {
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        if (editor == null) {
            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        }
        return editor;
    }

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // commit blocks until the value is written to disk and returns whether it succeeded; that
        // result is not passed back to the caller.
        getEditor(context).putInt(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    /**
     * defValue is unboxed for the lookup, so passing a null default throws NullPointerException.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

}
