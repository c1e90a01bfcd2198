/*
 * A click only dismisses the dialog that DialogHelper currently tracks; nothing is sent and no
 * screen state changes.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class DialogDismissClickListener implements View.OnClickListener {
  final TestDriveDepositionOnlineAndUnionActivity activity;

  DialogDismissClickListener(TestDriveDepositionOnlineAndUnionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.dismissCurrentDialog();
  }
}
