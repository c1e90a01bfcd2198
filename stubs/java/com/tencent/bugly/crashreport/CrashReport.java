package com.tencent.bugly.crashreport;

import android.util.Log;

/**
 * Stand-in for the Bugly crash reporting SDK's CrashReport. There is no crash service here, so a
 * caught exception is reported to the device log instead.
 */
public final class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void postCatchedException(Throwable thrown) {
        Log.w(TAG, "caught exception", thrown);
    }
}
