/*
 * Debounced listener that forwards the clicked view to ApplyEnterPriseUser.onClick, where the view
 * decides the action; further clicks are dropped until the base class re-enables itself on the
 * main thread.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyEnterPriseUserFourthClickListener extends DebouncingOnClickListener {
  final ApplyEnterPriseUser$$ViewBinder viewBinder;

  final ApplyEnterPriseUser user;

  ApplyEnterPriseUserFourthClickListener(ApplyEnterPriseUser$$ViewBinder viewBinder,
      ApplyEnterPriseUser user) {
    this.viewBinder = viewBinder;
    this.user=user;
  }

  @Override
  public void doClick(View view) {
    user.onClick(view);
  }
}
