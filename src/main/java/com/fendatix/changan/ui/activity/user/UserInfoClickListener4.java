/*
 * Forwards user-info clicks to the activity's onClick through DebouncingOnClickListener, which
 * drops a click that arrives before its debounce resets.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener4 extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;

  final UserInfoActivity target;

  UserInfoClickListener4(UserInfoActivity$$ViewBinder binder, UserInfoActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
