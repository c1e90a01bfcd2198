/*
 * Finishes TestDriveDeepOrderDetailActivity when the left button of its title bar is clicked,
 * closing the order detail screen.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class TitleBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final TestDriveDeepOrderDetailActivity activity;

  TitleBackListener(TestDriveDeepOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
