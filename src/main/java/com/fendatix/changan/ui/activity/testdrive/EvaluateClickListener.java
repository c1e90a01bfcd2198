/*
 * Starts the evaluation screen for the order shown in TestDriveDeepOrderDetailActivity, using the
 * order id read at click time.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

class EvaluateClickListener implements View.OnClickListener {
  final TestDriveDeepOrderDetailActivity activity;

  EvaluateClickListener(TestDriveDeepOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(TestDriveOrderEvaluateActivity.newIntent(activity.testDriveOrder.getId()));
  }
}
