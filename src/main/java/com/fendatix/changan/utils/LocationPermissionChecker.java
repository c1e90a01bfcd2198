/*
 * Asks ContextCompat for the fine permission first; the coarse one is checked only when fine is
 * not granted, and either grant gives true.
 */
package com.fendatix.changan.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether the app may read the device location.
 */
public class LocationPermissionChecker {

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
