/*
 * Sends a debounced tap to the coupon and red packet activity's onClick with the view that was
 * tapped. ButterKnife's base class drops quick repeat taps, so doClick runs once for a burst of
 * taps.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponRedPacketsViewClickListener extends DebouncingOnClickListener {
  final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;

  final UserMoneyCouponRedPacketsActivity1 activity;

  CouponRedPacketsViewClickListener(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
