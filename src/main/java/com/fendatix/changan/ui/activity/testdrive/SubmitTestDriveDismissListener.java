/*
 * Closes the dialog currently tracked by DialogHelper when clicked; the held activity is not used
 * by the click itself.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class SubmitTestDriveDismissListener implements View.OnClickListener {
  final SubmitTestDriveActivity activity;

  SubmitTestDriveDismissListener(SubmitTestDriveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.dismissCurrentDialog();
  }
}
