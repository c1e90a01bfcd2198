/*
 * Wraps ContextCompat and ActivityCompat so callers check or request in one call.
 * hasMediaPermissions is true only when camera and storage are both granted.
 * requestMediaPermissions asks for both under MEDIA_REQUEST_CODE, and allGranted reads the grant
 * results that come back to the activity for that code.
 */
package com.fendatix.changan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and requests. The media permissions (camera and storage, for taking
 * and saving photos) are requested with request code {@link #MEDIA_REQUEST_CODE}.
 */
public class PermissionUtils {

    /**
     * In onRequestPermissionsResult, activities compare the request code with this to pick out the
     * media request's results.
     */
    public static final int MEDIA_REQUEST_CODE = 1;

    private static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMediaPermissions(Context context) {
        for (String permission : MEDIA_PERMISSIONS) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestMediaPermissions(Activity activity) {
        requestPermissionsCompat(activity, MEDIA_PERMISSIONS, MEDIA_REQUEST_CODE);
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** True when every result is a grant (and there is at least one). */
    public static boolean allGranted(int[] grantResults) {
        // An interrupted request delivers an empty array, so empty counts as not granted rather
        // than as vacuously all granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
