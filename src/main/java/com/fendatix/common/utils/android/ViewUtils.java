/*
 * Keeps one timestamp of the last accepted tap, shared by every caller, so a tap on any guarded
 * button within 500 ms counts as fast.
 */
package com.fendatix.common.utils.android;

import android.os.SystemClock;

/**
 * Guards buttons against double taps.
 */
public class ViewUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when this tap comes within 500 ms of the last one that was let through.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        // Only accepted taps move the timestamp, so a run of rejected taps does not stretch the
        // window.
        lastClickTime = now;
        return false;
    }
}
