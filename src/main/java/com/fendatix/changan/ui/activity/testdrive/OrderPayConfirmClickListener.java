/*
 * Debounced click for a button on the deposit payment screen; it calls the activity's onClick with
 * the view, like the other pay listeners in this package.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayConfirmClickListener extends DebouncingOnClickListener {
  final TestDriveOrderDepositionPayActivity$$ViewBinder binder;

  final TestDriveOrderDepositionPayActivity activity;

  OrderPayConfirmClickListener(TestDriveOrderDepositionPayActivity$$ViewBinder binder, TestDriveOrderDepositionPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
