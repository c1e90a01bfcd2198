/*
 * Calls goDepositionDetail on the deposit activity for a tap. The ButterKnife debouncing base
 * filters out quick repeat taps, so one burst of taps opens the detail only once.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureMoneyDetailClickListener extends DebouncingOnClickListener {
  final EnsureMoneyActivity$$ViewBinder binder;

  final EnsureMoneyActivity activity;

  EnsureMoneyDetailClickListener(EnsureMoneyActivity$$ViewBinder binder, EnsureMoneyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goDepositionDetail();
  }
}
