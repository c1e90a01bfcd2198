/*
 * Finishes DeepTestDriveFeeInstructionActivity when the left button of its title bar is clicked;
 * no other state is touched.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class FeeInstructionBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final DeepTestDriveFeeInstructionActivity activity;

  FeeInstructionBackListener(DeepTestDriveFeeInstructionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
