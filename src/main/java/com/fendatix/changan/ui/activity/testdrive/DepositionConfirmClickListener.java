/*
 * Confirms payment for the activity's current depositType through its presenter, and only then
 * dismisses the dialog that DialogHelper currently tracks.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class DepositionConfirmClickListener implements View.OnClickListener {
  final TestDriveDepositionOnlineAndUnionActivity activity;

  DepositionConfirmClickListener(TestDriveDepositionOnlineAndUnionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.presenter.confirmPayment(activity.depositType);
    DialogHelper.dismissCurrentDialog();
  }
}
