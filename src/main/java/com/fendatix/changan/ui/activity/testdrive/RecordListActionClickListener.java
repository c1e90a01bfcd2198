/*
 * Handles the right title button by opening the deposition record list for the activity's
 * depositType; the type is read at click time, so the latest value is used.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RecordListActionClickListener implements CustomTitleView.CustomTitleRightClickListener {
  final TestDriveDepositionOnlineAndUnionActivity activity;

  RecordListActionClickListener(TestDriveDepositionOnlineAndUnionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(TestDriveDepositionRecordListActivity.createListIntent(activity.depositType));
  }
}
