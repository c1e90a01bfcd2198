/*
 * Forwards each captured picture's bytes from the CameraView to ShootCarActivity.onPictureTaken,
 * which does all the handling.
 */
package com.fendatix.changan.ui.activity.instant;

import com.google.android.cameraview.CameraView;

/**
 * 拍照回调
 */
class ShootCarPictureCallback extends CameraView.Callback {
    final ShootCarActivity activity;

    ShootCarPictureCallback(ShootCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(CameraView cameraView, byte[] bytes) {
        activity.onPictureTaken(bytes);
    }
}
