/*
 * Click handler for InstantCarUsingActivity that acts only on the view with id tvReturnCar,
 * passing 0 to submitDeviceCommand; clicks on other views do nothing.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.R;

class ReturnCarClickListener implements View.OnClickListener {
    final InstantCarUsingActivity activity;

    ReturnCarClickListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvReturnCar) {
            activity.submitDeviceCommand(0);
        }
    }
}
