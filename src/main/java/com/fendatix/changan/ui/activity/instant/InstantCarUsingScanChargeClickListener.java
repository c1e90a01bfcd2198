/*
 * Starts the scan-charge screen for the activity's current order id and order type, then closes
 * the current dialog.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class InstantCarUsingScanChargeClickListener implements View.OnClickListener {
  final InstantCarUsingActivity activity;

  InstantCarUsingScanChargeClickListener(InstantCarUsingActivity instantCarUsingActivity) {
    this.activity = instantCarUsingActivity;
  }

  @Override
  public void onClick(View v) {
    // Request code 102 returns the screen's result to the activity.
    this.activity.startActivityForResult(CarScanChargeActivity.newIntent(this.activity.instantOrderId, this.activity.orderType), 102);
    DialogHelper.dismissCurrentDialog();
  }
}
