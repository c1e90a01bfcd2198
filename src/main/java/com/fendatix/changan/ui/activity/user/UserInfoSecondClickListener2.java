/*
 * Debounced listener forwarding the clicked view to UserInfoActivity.onViewClicked, which branches
 * on that view; DebouncingOnClickListener drops repeat clicks until its posted re-enable runs.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoSecondClickListener2 extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder viewBinder;

  final UserInfoActivity activity;

  UserInfoSecondClickListener2(UserInfoActivity$$ViewBinder viewBinder, UserInfoActivity activity) {
    this.viewBinder = viewBinder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
