/*
 * Receives the captured image bytes from the camera view and hands them to the activity's
 * lifecycle helper, which saves them with the car number as text and reports back through
 * AutoReturnPhotoCallback.
 */
package com.fendatix.changan.ui.activity.instant;

import com.google.android.cameraview.CameraView;

class AutoReturnCameraCallback extends CameraView.Callback {
    final AutoReturnTakePhotoActivity activity;

    AutoReturnCameraCallback(AutoReturnTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(CameraView cameraView, byte[] bytes) {
        // Loading is shown here and is dismissed by AutoReturnPhotoCallback on both save and
        // error.
        this.activity.cameraHelper.showLoading();
        this.activity.lifecycleHelper.saveImageBytesWithText(bytes, this.activity.carNo, new AutoReturnPhotoCallback(this));
    }

    @Override
    public void onCameraOpened(CameraView cameraView) {
    }

    @Override
    public void onCameraClosed(CameraView cameraView) {
    }
}
