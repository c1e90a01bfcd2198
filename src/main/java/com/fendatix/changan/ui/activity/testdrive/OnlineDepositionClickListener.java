/*
 * Debounced click that takes the online deposition path by calling goTestDriveDepositionOnLine;
 * UnionDepositionClickListener does the same for the union path.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineDepositionClickListener extends DebouncingOnClickListener {
  final TestDriveDepositionActivity$$ViewBinder binder;

  final TestDriveDepositionActivity activity;

  OnlineDepositionClickListener(TestDriveDepositionActivity$$ViewBinder binder, TestDriveDepositionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goTestDriveDepositionOnLine();
  }
}
