/*
 * Calls depositOut on the deposit activity when its button is tapped. ButterKnife's
 * DebouncingOnClickListener base drops rapid repeat taps, so a double tap triggers the action only
 * once.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureMoneyDepositOutClickListener extends DebouncingOnClickListener {
  final EnsureMoneyActivity$$ViewBinder binder;

  final EnsureMoneyActivity activity;

  EnsureMoneyDepositOutClickListener(EnsureMoneyActivity$$ViewBinder binder, EnsureMoneyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.depositOut();
  }
}
