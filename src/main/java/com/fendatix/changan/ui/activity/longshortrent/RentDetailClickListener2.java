/*
 * Debounced click handler that forwards the clicked view unchanged to
 * LongRentOrderDetailActivity.onClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentDetailClickListener2 extends DebouncingOnClickListener {
  final LongRentOrderDetailActivity$$ViewBinder binder;

  final LongRentOrderDetailActivity activity;

  RentDetailClickListener2(LongRentOrderDetailActivity$$ViewBinder binder,
      LongRentOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base drops rapid repeat clicks before this forward runs.
    activity.onClick(view);
  }
}
