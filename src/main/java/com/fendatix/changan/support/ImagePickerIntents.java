package com.fendatix.changan.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Intents around the permissions that taking and picking images needs: the app's settings page,
 * where the user grants them; and whether the app is running.
 */
public class ImagePickerIntents {

    /**
     * Opens the system settings page of the given package.
     */
    public static Intent createIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    /**
     * Whether a process of the given package is running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.startsWith(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
