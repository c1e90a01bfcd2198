/*
 * Finishes TestDriveOrderActivity when the left button of its custom title bar is pressed.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class OrderBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final TestDriveOrderActivity activity;

  OrderBackListener(TestDriveOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
