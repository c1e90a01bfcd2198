/*
 * Static helpers for finding a fixed photo file on external storage, checking runtime permissions
 * and showing short toasts. getPhotoPath builds on getPicturePath, which throws when external
 * storage isn't mounted, so callers of either must catch.
 */
package com.torvovio.fast.hollyucjar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Every call names the same photo.jpg, so each capture replaces the last one and the result
     * handler finds the file by calling this again.
     */
    public static String getPhotoPath() throws Exception {
        File imagePath = new File(getPicturePath());
        return imagePath.getAbsolutePath() + "/photo.jpg";
    }

    public static String getPicturePath() throws Exception{
        if(!isSdCardMounted()){
            throw new Exception("暂无SD卡");
        }
        File cacheDir = new File(Environment.getExternalStorageDirectory() + "/picture");

        // Creates the folder on first use; the result of mkdirs is not checked, so the path is
        // returned even if creation fails.
        if(!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        return cacheDir.getAbsolutePath();
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so the check short-circuits to
        // true.
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when every listed permission is granted on API 23 and up; an empty array
     * or an older device gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(permissions[i]);
                }
            }
            if(requestPermissions.size() != 0){
                return false;
            }
        }

        return true;
    }

    public static void showToast(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
