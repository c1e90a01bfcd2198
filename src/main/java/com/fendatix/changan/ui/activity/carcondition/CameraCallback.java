/*
 * Relays CameraView events to the photo activity; only a finished picture is acted on.
 */
package com.fendatix.changan.ui.activity.carcondition;

import com.google.android.cameraview.CameraView;

class CameraCallback extends CameraView.Callback {
  final TakePhotoCarConditonActivity activity;

  CameraCallback(TakePhotoCarConditonActivity activity) {
    this.activity = activity;
  }

  /**
   * Left empty, along with onCameraClosed. Only onPictureTaken acts.
   */
  @Override
  public void onCameraOpened(CameraView cameraView) {
  }

  @Override
  public void onCameraClosed(CameraView cameraView) {
  }

  @Override
  public void onPictureTaken(CameraView cameraView, byte[] data) {
    // The loading indicator shown here is dismissed by PhotoSaveListener after either a successful
    // save or an error.
    activity.progress.showLoading();
    activity.photoSaver.saveImageBytes(data, new PhotoSaveListener(this));
  }
}
