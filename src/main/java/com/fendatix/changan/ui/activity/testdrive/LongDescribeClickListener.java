/*
 * Sends a debounced click on to depositionDescribeLong in the online and union deposition
 * activity; like the other ButterKnife listeners here, it holds the binder alongside the target.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongDescribeClickListener extends DebouncingOnClickListener {
  final TestDriveDepositionOnlineAndUnionActivity$$ViewBinder binder;

  final TestDriveDepositionOnlineAndUnionActivity activity;

  LongDescribeClickListener(TestDriveDepositionOnlineAndUnionActivity$$ViewBinder binder, TestDriveDepositionOnlineAndUnionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.depositionDescribeLong();
  }
}
