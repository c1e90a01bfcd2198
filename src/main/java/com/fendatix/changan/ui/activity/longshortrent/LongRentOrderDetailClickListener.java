/*
 * Forwards each click, unchanged, to the order detail activity's onClick. It extends the
 * debouncing listener, so clicks arrive through doClick. The binder reference is stored but not
 * read here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentOrderDetailClickListener extends DebouncingOnClickListener {
  final LongRentOrderDetailActivity$$ViewBinder binder;

  final LongRentOrderDetailActivity activity;

  LongRentOrderDetailClickListener(LongRentOrderDetailActivity$$ViewBinder binder,
      LongRentOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
