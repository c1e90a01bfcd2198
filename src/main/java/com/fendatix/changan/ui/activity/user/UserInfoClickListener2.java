/*
 * Debounced click listener that forwards the clicked view to UserInfoActivity.onClick, which
 * receives the view itself; repeat clicks before the base class re-enables are dropped.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener2 extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;
  final UserInfoActivity activity;

  UserInfoClickListener2(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
