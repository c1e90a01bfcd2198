/*
 * Another debounced forwarder for the long rent order detail screen; it adds no logic of its own
 * and hands each accepted tap, with its view, to the activity's onClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentDetailClickListener2 extends DebouncingOnClickListener {
  private LongRentOrderDetailActivity$$ViewBinder binder;

  private LongRentOrderDetailActivity activity;

  LongRentDetailClickListener2(LongRentOrderDetailActivity$$ViewBinder binder, LongRentOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
