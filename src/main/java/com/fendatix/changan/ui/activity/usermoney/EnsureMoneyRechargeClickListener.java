/*
 * Calls depositRecharge on the deposit activity when its view is tapped. The ButterKnife
 * debouncing base drops repeat taps that come in quick succession, so the action starts once.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureMoneyRechargeClickListener extends DebouncingOnClickListener {
  final EnsureMoneyActivity$$ViewBinder binder;

  final EnsureMoneyActivity activity;

  EnsureMoneyRechargeClickListener(EnsureMoneyActivity$$ViewBinder binder, EnsureMoneyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.depositRecharge();
  }
}
