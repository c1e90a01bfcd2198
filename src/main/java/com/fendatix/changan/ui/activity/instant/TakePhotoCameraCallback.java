/*
 * Camera callback that handles each picture taken by showing the loading indicator and asking the
 * photo helper to save the bytes with address data. The save finishes in TakePhotoCallback; open
 * and close events do nothing.
 */
package com.fendatix.changan.ui.activity.instant;

import com.google.android.cameraview.CameraView;

class TakePhotoCameraCallback extends CameraView.Callback {
    final TakePhotoActivity activity;

    TakePhotoCameraCallback(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraOpened(CameraView cameraView) {
    }

    @Override
    public void onCameraClosed(CameraView cameraView) {
    }

    @Override
    public void onPictureTaken(CameraView cameraView, final byte[] bytes) {
        activity.permissionHelper.showLoading();
        activity.photoHelper.saveImageBytesWithAddress(bytes, new TakePhotoCallback(this));
    }
}
