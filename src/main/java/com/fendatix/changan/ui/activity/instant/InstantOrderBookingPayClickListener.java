/*
 * A debounced click listener that hands each accepted click to
 * InstantOrderBookingPayActivity.onViewClicked; it stores the binder beside the activity, but the
 * click path uses only the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderBookingPayClickListener extends DebouncingOnClickListener {
  final InstantOrderBookingPayActivity$$ViewBinder binder;

  final InstantOrderBookingPayActivity activity;

  InstantOrderBookingPayClickListener(InstantOrderBookingPayActivity$$ViewBinder binder, InstantOrderBookingPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
