/*
 * Debounced click for one view on the long-rent order submit screen. Rapid repeat taps are
 * dropped, and the click reaches SubmitLongRentOrderActivity.onClick together with the tapped
 * view.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitLongRentOrderClickOne extends DebouncingOnClickListener {
  private final SubmitLongRentOrderActivity$$ViewBinder binder;
  private final SubmitLongRentOrderActivity activity;

  SubmitLongRentOrderClickOne(SubmitLongRentOrderActivity$$ViewBinder binder, SubmitLongRentOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
