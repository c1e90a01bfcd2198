/*
 * Finishes the given activity on tap, so the capture screen closes without handing back any photo.
 */
package com.alrano.photopicker;

import android.app.Activity;
import android.view.View;

/**
 * The capture screens' back button: leaves the screen without a photo.
 */
class CancelClickListener implements View.OnClickListener {

    final Activity activity;

    CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
