/*
 * Opens the deposit payment screen for the current order, passing its id and its deposit amount,
 * both read from testDriveOrder at click time.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

class DepositPayClickListener implements View.OnClickListener {
  final TestDriveDeepOrderDetailActivity activity;

  DepositPayClickListener(TestDriveDeepOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(TestDriveOrderDepositionPayActivity.createIntent(activity.testDriveOrder.getId(),activity.testDriveOrder.getDeposit()));
  }
}
