/*
 * Fourth debounced click forwarder for the long rent order detail screen; all handling lives in
 * the activity's onClick, which receives the tapped view from doClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentDetailClickListener4 extends DebouncingOnClickListener {
  private LongRentOrderDetailActivity$$ViewBinder binder;

  private LongRentOrderDetailActivity activity;

  LongRentDetailClickListener4(LongRentOrderDetailActivity$$ViewBinder binder, LongRentOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
