/*
 * Opens the recharge screen for the current order, passing its id together with the fixed value 3
 * to newRechargeIntent.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

class RechargePayClickListener implements View.OnClickListener {
  final TestDriveDeepOrderDetailActivity activity;

  RechargePayClickListener(TestDriveDeepOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(TestDriveRechargeOrOrderPayActivity.newRechargeIntent(activity.testDriveOrder.getId(),3));
  }
}
