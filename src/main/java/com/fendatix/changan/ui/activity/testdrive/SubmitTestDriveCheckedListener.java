/*
 * Makes SubmitTestDriveActivity recompute its submit state whenever the watched compound button
 * changes, whatever its new checked value.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.widget.CompoundButton;

class SubmitTestDriveCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SubmitTestDriveActivity activity;

  SubmitTestDriveCheckedListener(SubmitTestDriveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.refreshSubmitState();
  }
}
