/*
 * Passes a tap to the activity's onClick together with the tapped view. ButterKnife's
 * DebouncingOnClickListener base filters out rapid repeat taps before it calls doClick. The binder
 * reference is stored along with the activity.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponRedPacketsClickListener2 extends DebouncingOnClickListener {
  final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;

  final UserMoneyCouponRedPacketsActivity1 activity;

  CouponRedPacketsClickListener2(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
