/*
 * Each tap asks the shared CameraManager to take a picture and passes it the callback given at
 * construction, which gets the result.
 */
package com.alrano.photopicker;

import android.view.View;

/**
 * The capture screens' shutter button: takes the photo and hands the result to the screen.
 */
class ReturnCarClickListener implements View.OnClickListener {

    final CameraManager.CaptureCallback callback;

    ReturnCarClickListener(CameraManager.CaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CameraManager.getInstance().takePicture(callback);
    }
}
