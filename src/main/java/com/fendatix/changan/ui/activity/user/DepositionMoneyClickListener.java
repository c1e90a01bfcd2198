/*
 * Debounced click handler wired by AllDepositionFreezeActivity$$ViewBinder that forwards each
 * accepted click to the activity's goTestDriveDepositionMoneyDetail.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepositionMoneyClickListener extends DebouncingOnClickListener {
  final AllDepositionFreezeActivity$$ViewBinder binder;
  final AllDepositionFreezeActivity activity;

  DepositionMoneyClickListener(AllDepositionFreezeActivity$$ViewBinder binder, AllDepositionFreezeActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class filters rapid repeat taps before doClick runs.
   */
  @Override
  public void doClick(View view) {
    activity.goTestDriveDepositionMoneyDetail();
  }
}
