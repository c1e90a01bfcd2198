/*
 * Forwards the clicked view to InstantBookingWaitCarActivity.onViewClicked, where the activity
 * branches on it. The ButterKnife debouncing base ignores clicks until the main thread re-enables
 * them after the last one.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantBookingWaitCarClickListener2 extends DebouncingOnClickListener {
  final InstantBookingWaitCarActivity$$ViewBinder binder;
  final InstantBookingWaitCarActivity activity;

  InstantBookingWaitCarClickListener2(InstantBookingWaitCarActivity$$ViewBinder binder, InstantBookingWaitCarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
