/*
 * Does the same as RecordListActionClickListener: a click on the right title button starts the
 * record list screen, built from the activity's current depositType.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RecordListTitleClickListener implements CustomTitleView.CustomTitleRightClickListener {
  final TestDriveDepositionOnlineAndUnionActivity activity;

  RecordListTitleClickListener(TestDriveDepositionOnlineAndUnionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(TestDriveDepositionRecordListActivity.createListIntent(activity.depositType));
  }
}
