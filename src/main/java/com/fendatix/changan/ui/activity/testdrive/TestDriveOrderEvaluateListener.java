/*
 * Opens TestDriveOrderEvaluateActivity for the order shown in TestDriveOrderDetailActivity,
 * passing the id of its loaded testDriveOrder.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

class TestDriveOrderEvaluateListener implements View.OnClickListener {
  final TestDriveOrderDetailActivity activity;

  TestDriveOrderEvaluateListener(TestDriveOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(TestDriveOrderEvaluateActivity.newIntent(activity.testDriveOrder.getId()));

  }
}
