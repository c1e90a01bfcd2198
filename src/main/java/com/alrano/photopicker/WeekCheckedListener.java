/*
 * Each change of the switch reaches the shared CameraManager directly: checked turns the
 * flashlight on, unchecked turns it off.
 */
package com.alrano.photopicker;

import android.app.Activity;
import android.widget.CompoundButton;

/**
 * The capture screens' flash switch: lights the flash while checked.
 */
class WeekCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Activity activity;

    WeekCheckedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CameraManager.getInstance().setFlashlight(isChecked);
    }
}
