/*
 * Forwards the bytes of each captured picture from the camera view straight to the activity's
 * uploadImageBytes.
 */
package com.fendatix.changan.ui.activity.instant;

import com.google.android.cameraview.CameraView;

class InteriorPhotoCallback extends CameraView.Callback {
    final ShootCarInteriorActivity activity;

    InteriorPhotoCallback(ShootCarInteriorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(CameraView cameraView, byte[] bytes) {
        activity.uploadImageBytes(bytes);
    }
}
