/*
 * Click handler for the single button of CarScanChargeActivity's message dialog; a click only
 * closes DialogHelper's current dialog.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class CarScanDialogClickListener implements View.OnClickListener {
    final CarScanChargeActivity activity;

    CarScanDialogClickListener(CarScanChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
