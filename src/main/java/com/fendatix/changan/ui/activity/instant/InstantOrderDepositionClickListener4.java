/*
 * Forwards the clicked view to InstantOrderDepositionRechargeNeedMoneyActivity.onClick, which
 * picks the action by view. ButterKnife's debouncing base drops repeat taps until the main thread
 * re-enables clicking after this click.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDepositionClickListener4 extends DebouncingOnClickListener {
  final InstantOrderDepositionRechargeNeedMoneyActivity$$ViewBinder binder;
  final InstantOrderDepositionRechargeNeedMoneyActivity activity;

  InstantOrderDepositionClickListener4(InstantOrderDepositionRechargeNeedMoneyActivity$$ViewBinder binder, InstantOrderDepositionRechargeNeedMoneyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
