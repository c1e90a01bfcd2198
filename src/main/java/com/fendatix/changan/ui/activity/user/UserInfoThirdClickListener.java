/*
 * Debounced click handler wired by UserInfoActivity$$ViewBinder that hands the clicked view to
 * UserInfoActivity.onClick, the same method the other UserInfo listeners call.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoThirdClickListener extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;
  final UserInfoActivity activity;

  UserInfoThirdClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class filters rapid repeat taps before doClick runs.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
