/*
 * Finishes TestDriveDepositionRecordDetailActivity when the left button of its title bar is
 * clicked, closing the record detail screen.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RecordDetailBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final TestDriveDepositionRecordDetailActivity activity;

  RecordDetailBackListener(TestDriveDepositionRecordDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
