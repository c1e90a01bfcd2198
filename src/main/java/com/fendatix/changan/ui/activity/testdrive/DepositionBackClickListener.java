/*
 * Finishes TestDriveDepositionActivity when the left button of its custom title bar is clicked,
 * closing the deposition screen.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class DepositionBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
  final TestDriveDepositionActivity activity;

  DepositionBackClickListener(TestDriveDepositionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
