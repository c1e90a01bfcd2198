/*
 * Closes SubmitTestDriveActivity when the left button of its title bar is pressed; the activity is
 * held so the listener can call finish on it.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class SubmitTestDriveBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final SubmitTestDriveActivity activity;

  SubmitTestDriveBackListener(SubmitTestDriveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
