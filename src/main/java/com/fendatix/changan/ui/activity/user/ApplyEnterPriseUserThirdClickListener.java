/*
 * Debounced listener that calls ApplyEnterPriseUser.onClick with the clicked view so the activity
 * branches on it; clicks arriving before the base class re-enables itself are ignored.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyEnterPriseUserThirdClickListener extends DebouncingOnClickListener {
  final ApplyEnterPriseUser$$ViewBinder viewBinder;

  final ApplyEnterPriseUser user;

  ApplyEnterPriseUserThirdClickListener(ApplyEnterPriseUser$$ViewBinder viewBinder,
      ApplyEnterPriseUser user) {
    this.viewBinder = viewBinder;
    this.user=user;
  }

  @Override
  public void doClick(View view) {
    user.onClick(view);
  }
}
