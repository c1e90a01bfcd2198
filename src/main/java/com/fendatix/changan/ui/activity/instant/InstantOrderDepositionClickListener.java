/*
 * Debounced click handler for InstantOrderDepositionRechargeNeedMoneyActivity that forwards the
 * clicked view to its onClick, where the action is chosen. ButterKnife's base class drops repeat
 * clicks until the main thread re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDepositionClickListener extends DebouncingOnClickListener {
  final InstantOrderDepositionRechargeNeedMoneyActivity$$ViewBinder binder;
  final InstantOrderDepositionRechargeNeedMoneyActivity activity;

  InstantOrderDepositionClickListener(InstantOrderDepositionRechargeNeedMoneyActivity$$ViewBinder binder, InstantOrderDepositionRechargeNeedMoneyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
