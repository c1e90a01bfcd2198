/*
 * Click handler that first dismisses whatever dialog DialogHelper shows, then calls the activity's
 * startBleScan.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

/**
 * "开启蓝牙" in the weak-network hint: closes the hint and starts controlling the car by Bluetooth.
 */
class OpenBleClickListener implements View.OnClickListener {
    private final InstantCarUsingActivity activity;

    OpenBleClickListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the scan starts, so the hint is gone before scanning begins.
        DialogHelper.dismissCurrentDialog();
        activity.startBleScan();
    }
}
