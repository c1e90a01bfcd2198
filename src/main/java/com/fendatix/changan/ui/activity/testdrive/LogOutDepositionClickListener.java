/*
 * Debounced click that calls logOutTestDriveDeposition on the online and union deposition
 * activity; DebouncingOnClickListener ignores further clicks until it re-enables itself after the
 * current one.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogOutDepositionClickListener extends DebouncingOnClickListener {
  final TestDriveDepositionOnlineAndUnionActivity$$ViewBinder binder;

  final TestDriveDepositionOnlineAndUnionActivity activity;

  LogOutDepositionClickListener(TestDriveDepositionOnlineAndUnionActivity$$ViewBinder binder, TestDriveDepositionOnlineAndUnionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.logOutTestDriveDeposition();
  }
}
