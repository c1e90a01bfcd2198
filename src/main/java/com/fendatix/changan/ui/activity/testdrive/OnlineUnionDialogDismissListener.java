/*
 * Dismisses the dialog that DialogHelper currently tracks, the same action as
 * DialogDismissClickListener, and leaves the deposition activity itself untouched.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class OnlineUnionDialogDismissListener implements View.OnClickListener {
  final TestDriveDepositionOnlineAndUnionActivity activity;

  OnlineUnionDialogDismissListener(TestDriveDepositionOnlineAndUnionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.dismissCurrentDialog();
  }
}
