/*
 * Forwards a debounced click to TestDriveOrderDepositionPayActivity.onClick with the clicked view;
 * the activity, not this listener, decides what that button does.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayDebounceClickListener extends DebouncingOnClickListener {
  final TestDriveOrderDepositionPayActivity$$ViewBinder binder;

  final TestDriveOrderDepositionPayActivity activity;

  OrderPayDebounceClickListener(TestDriveOrderDepositionPayActivity$$ViewBinder binder, TestDriveOrderDepositionPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
