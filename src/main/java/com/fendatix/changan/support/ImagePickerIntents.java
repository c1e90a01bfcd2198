/*
 * Two static helpers that do not depend on each other: one builds the settings-page intent from a
 * package name, and the other scans the running processes.
 */
package com.fendatix.changan.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Intents around the photo and location features: the system settings page of an app, where the
 * user grants the camera, storage or location access they refused; and whether an app is running.
 */
public class ImagePickerIntents {

    private ImagePickerIntents() {
    }

    /** Opens the system's details page of the app {@code packageName}, where its permissions are set. */
    public static Intent createIntent(String packageName) {
        // The package: URI names whose details page the settings screen opens; the caller must
        // still start the intent.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    /** True when a process of the app {@code packageName} is running. */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, hence the check. The match compares the whole
        // process name, so a process named with a suffix such as packageName plus ":remote" does
        // not count.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
