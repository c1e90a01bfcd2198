/*
 * Debounced click handler that passes the clicked view to LongRentOrderDetailActivity.onClick,
 * which decides what the view means.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentDetailClickListener extends DebouncingOnClickListener {
  final LongRentOrderDetailActivity$$ViewBinder binder;

  final LongRentOrderDetailActivity activity;

  RentDetailClickListener(LongRentOrderDetailActivity$$ViewBinder binder,
      LongRentOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's debouncing base calls doClick only when it is not suppressing a rapid repeat
    // click.
    activity.onClick(view);
  }
}
