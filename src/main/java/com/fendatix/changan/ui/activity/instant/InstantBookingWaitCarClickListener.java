/*
 * Debounced click handler that passes the clicked view to
 * InstantBookingWaitCarActivity.onViewClicked, which chooses the action. ButterKnife's base drops
 * repeat clicks until the main thread re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantBookingWaitCarClickListener extends DebouncingOnClickListener {
  final InstantBookingWaitCarActivity$$ViewBinder binder;
  final InstantBookingWaitCarActivity activity;

  InstantBookingWaitCarClickListener(InstantBookingWaitCarActivity$$ViewBinder binder, InstantBookingWaitCarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
