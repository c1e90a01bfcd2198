/*
 * Closes the coupon and red packet screen when the title bar's left button is tapped, by calling
 * finish on the activity it was given at construction.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class CouponRedPacketsBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final UserMoneyCouponRedPacketsActivity1 activity;

  CouponRedPacketsBackListener(UserMoneyCouponRedPacketsActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
