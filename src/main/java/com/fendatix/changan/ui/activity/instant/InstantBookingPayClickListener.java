/*
 * Click listener for InstantOrderBookingPayActivity, built on DebouncingOnClickListener. Its
 * doClick calls the activity's onViewClicked with no arguments, so the clicked view is not passed
 * on.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantBookingPayClickListener extends DebouncingOnClickListener {
  private final InstantOrderBookingPayActivity$$ViewBinder binder;
  private final InstantOrderBookingPayActivity target;

  InstantBookingPayClickListener(InstantOrderBookingPayActivity$$ViewBinder binder, InstantOrderBookingPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked();
  }
}
