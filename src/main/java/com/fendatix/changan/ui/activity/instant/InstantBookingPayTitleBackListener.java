/*
 * Left title-bar button on the booking payment screen. A click finishes the activity, with no
 * prompt or check first.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InstantBookingPayTitleBackListener implements CustomTitleView.CustomTitleLeftClickListener {

  private final InstantOrderBookingPayActivity activity;

  InstantBookingPayTitleBackListener(InstantOrderBookingPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
