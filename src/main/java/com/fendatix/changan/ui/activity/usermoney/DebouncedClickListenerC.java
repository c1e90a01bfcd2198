/*
 * Relays a click to the activity's shared onClick(View) handler once ButterKnife's debouncing base
 * class has admitted it.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListenerC extends DebouncingOnClickListener {
  final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
  final UserMoneyCouponRedPacketsActivity1 activity;

  DebouncedClickListenerC(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
