/*
 * Opens the vehicle operation screen from customer service with the intent VehicleOperateActivity
 * builds.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class VehicleOperateClickListener implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    VehicleOperateClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(VehicleOperateActivity.newIntent());
    }
}
