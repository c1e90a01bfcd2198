/*
 * Debounced click listener passing the clicked view to ApplyEnterPriseUser.onClick, which chooses
 * the action from the view; DebouncingOnClickListener ignores repeat clicks until its posted
 * re-enable runs.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyEnterPriseUserSecondClickListener extends DebouncingOnClickListener {
  final ApplyEnterPriseUser$$ViewBinder viewBinder;

  final ApplyEnterPriseUser user;

  ApplyEnterPriseUserSecondClickListener(ApplyEnterPriseUser$$ViewBinder viewBinder,
      ApplyEnterPriseUser user) {
    this.viewBinder = viewBinder;
    this.user=user;
  }

  @Override
  public void doClick(View view) {
    user.onClick(view);
  }
}
