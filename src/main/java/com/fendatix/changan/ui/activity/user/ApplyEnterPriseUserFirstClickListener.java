/*
 * Debounced click listener that hands the clicked view to ApplyEnterPriseUser.onClick, so the
 * activity picks the action from the view; the base class ignores clicks until its posted
 * re-enable runs.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyEnterPriseUserFirstClickListener extends DebouncingOnClickListener {
  final ApplyEnterPriseUser$$ViewBinder viewBinder;

  final ApplyEnterPriseUser user;

  ApplyEnterPriseUserFirstClickListener(ApplyEnterPriseUser$$ViewBinder viewBinder,
      ApplyEnterPriseUser user) {
    this.viewBinder = viewBinder;
    this.user=user;
  }

  @Override
  public void doClick(View view) {
    user.onClick(view);
  }
}
