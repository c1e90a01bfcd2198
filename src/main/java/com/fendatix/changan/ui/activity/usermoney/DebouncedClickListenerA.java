/*
 * Hands debounced clicks to the activity's single onClick(View), so that handler has to tell the
 * click source apart by the view it receives.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListenerA extends DebouncingOnClickListener {
  final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
  final UserMoneyCouponRedPacketsActivity1 activity;

  DebouncedClickListenerA(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
