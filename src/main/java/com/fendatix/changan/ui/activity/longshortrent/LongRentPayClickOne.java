/*
 * Forwards a debounced click from one view on the long-rent pay screen to
 * LongRentPayActivity.onClick, passing the tapped view itself; repeat taps in quick succession are
 * suppressed.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentPayClickOne extends DebouncingOnClickListener {
  private final LongRentPayActivity$$ViewBinder binder;
  private final LongRentPayActivity activity;

  LongRentPayClickOne(LongRentPayActivity$$ViewBinder binder, LongRentPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
