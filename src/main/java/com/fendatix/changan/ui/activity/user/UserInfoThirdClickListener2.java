/*
 * Debounced click listener that hands the clicked view to UserInfoActivity.onViewClicked so the
 * activity chooses the action; further clicks wait until the base class re-enables itself.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoThirdClickListener2 extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder viewBinder;

  final UserInfoActivity activity;

  UserInfoThirdClickListener2(UserInfoActivity$$ViewBinder viewBinder, UserInfoActivity activity) {
    this.viewBinder = viewBinder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
