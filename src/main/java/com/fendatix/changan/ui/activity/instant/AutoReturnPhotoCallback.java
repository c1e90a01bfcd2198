/*
 * Finishes the save started by AutoReturnCameraCallback. On success it stores the saved file's
 * path on the activity, loads that path into the result image with Glide and shows the result
 * view. On failure it only hides loading and shows a toast.
 */
package com.fendatix.changan.ui.activity.instant;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.changan.utils.LocationPhotoHelper;

import com.bumptech.glide.Glide;

import java.io.File;

class AutoReturnPhotoCallback implements LocationPhotoHelper.SaveCallback {
    final AutoReturnCameraCallback cameraCallback;

    AutoReturnPhotoCallback(AutoReturnCameraCallback cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    @Override
    public void onSaved(File file) {
        // Loading is dismissed first, so it is hidden whether or not the path turns out usable.
        this.cameraCallback.activity.cameraHelper.dismissLoading();
        Uri uri = Uri.fromFile(file);
        this.cameraCallback.activity.parkImagePath = uri.getPath();
        // With an empty or null path nothing is shown, but parkImagePath has still been
        // overwritten with that value.
        if (!TextUtils.isEmpty(this.cameraCallback.activity.parkImagePath)) {
            Glide.with(this.cameraCallback.activity).load(this.cameraCallback.activity.parkImagePath).into(this.cameraCallback.activity.imgTakePhotoResult);
            this.cameraCallback.activity.setTakePhotoResultVisible(1);
        }
    }

    @Override
    public void onError(Exception exception) {
        this.cameraCallback.activity.cameraHelper.dismissLoading();
        Toast.makeText(this.cameraCallback.activity, "发生错误:", Toast.LENGTH_SHORT).show();
    }
}
