/*
 * Routes clicks the same way as the other debounced listeners here: a click that passes the filter
 * goes straight to the activity's onClick(View).
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListenerB extends DebouncingOnClickListener {
  final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
  final UserMoneyCouponRedPacketsActivity1 activity;

  DebouncedClickListenerB(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
