/*
 * Debounced click forwarder for the long rent order detail screen: the base class filters repeat
 * taps, and doClick passes the view on to the activity's onClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentDetailClickListener3 extends DebouncingOnClickListener {
  private LongRentOrderDetailActivity$$ViewBinder binder;

  private LongRentOrderDetailActivity activity;

  LongRentDetailClickListener3(LongRentOrderDetailActivity$$ViewBinder binder, LongRentOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
