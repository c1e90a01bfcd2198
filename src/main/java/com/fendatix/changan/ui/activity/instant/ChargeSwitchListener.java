/*
 * Passes the switch's checked state to toggleLight on CarScanChargeActivity's scanner view, so the
 * switch drives the scanner light.
 */
package com.fendatix.changan.ui.activity.instant;

import android.widget.CompoundButton;

class ChargeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final CarScanChargeActivity activity;

    ChargeSwitchListener(CarScanChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.scannerView.toggleLight(isChecked);
    }

}
