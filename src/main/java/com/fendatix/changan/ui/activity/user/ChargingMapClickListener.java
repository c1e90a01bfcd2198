/*
 * Opens the charging map screen from customer service when tapped, using the intent
 * ChargingMapActivity builds.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class ChargingMapClickListener implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    ChargingMapClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(ChargingMapActivity.createIntent());
    }
}
