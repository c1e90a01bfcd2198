/*
 * Finishes TestDriveOrderDetailActivity when the left button of its title bar is pressed,
 * returning to the previous screen.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class TestDriveOrderDetailBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final TestDriveOrderDetailActivity activity;

  TestDriveOrderDetailBackListener(TestDriveOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
