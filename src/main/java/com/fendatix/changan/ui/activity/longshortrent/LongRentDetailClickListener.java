/*
 * Debounced click handler for the long rent order detail screen; doClick sends every tap that
 * survives the debounce to the activity's onClick, which branches on the view.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentDetailClickListener extends DebouncingOnClickListener {
  private LongRentOrderDetailActivity$$ViewBinder binder;

  private LongRentOrderDetailActivity activity;

  LongRentDetailClickListener(LongRentOrderDetailActivity$$ViewBinder binder, LongRentOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
