/*
 * Finishes TestDriveDepositionRecordListActivity when the left button of its title bar is clicked,
 * closing the record list.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RecordListBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final TestDriveDepositionRecordListActivity activity;

  RecordListBackListener(TestDriveDepositionRecordListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
