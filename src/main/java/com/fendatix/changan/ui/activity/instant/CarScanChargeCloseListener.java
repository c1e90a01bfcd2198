/*
 * Click handler that closes the CarScanChargeActivity it was built with by calling finish,
 * whatever view was clicked.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

class CarScanChargeCloseListener implements View.OnClickListener {
    final CarScanChargeActivity activity;

    CarScanChargeCloseListener(CarScanChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
