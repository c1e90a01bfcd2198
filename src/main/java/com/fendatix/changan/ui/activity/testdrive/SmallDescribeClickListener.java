/*
 * Sends a debounced click on to depositionDescribeSmall in the online and union deposition
 * activity; the long variant, LongDescribeClickListener, calls depositionDescribeLong instead.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmallDescribeClickListener extends DebouncingOnClickListener {
  final TestDriveDepositionOnlineAndUnionActivity$$ViewBinder binder;

  final TestDriveDepositionOnlineAndUnionActivity activity;

  SmallDescribeClickListener(TestDriveDepositionOnlineAndUnionActivity$$ViewBinder binder, TestDriveDepositionOnlineAndUnionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.depositionDescribeSmall();
  }
}
