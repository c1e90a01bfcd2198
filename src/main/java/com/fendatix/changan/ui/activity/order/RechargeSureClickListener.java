/*
 * Calls surePay on RechargeDepositionActivity when the view this listener is attached to is
 * clicked. Debouncing means rapid repeated taps trigger it only once.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeSureClickListener extends DebouncingOnClickListener {
  final RechargeDepositionActivity$$ViewBinder binder;

  final RechargeDepositionActivity activity;

  RechargeSureClickListener(RechargeDepositionActivity$$ViewBinder binder, RechargeDepositionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.surePay();
  }
}
