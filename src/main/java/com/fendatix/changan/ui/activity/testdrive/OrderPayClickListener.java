/*
 * Another debounced button on the deposit payment screen; it forwards the clicked view to the
 * activity's shared onClick, which picks the action for that view.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayClickListener extends DebouncingOnClickListener {
  final TestDriveOrderDepositionPayActivity$$ViewBinder binder;

  final TestDriveOrderDepositionPayActivity activity;

  OrderPayClickListener(TestDriveOrderDepositionPayActivity$$ViewBinder binder, TestDriveOrderDepositionPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
