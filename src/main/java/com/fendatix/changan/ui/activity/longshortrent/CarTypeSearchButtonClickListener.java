/*
 * Runs LongRentCarTypeListActivity.goSearch on click. The DebouncingOnClickListener base drops
 * clicks that arrive while an earlier one is still being processed.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarTypeSearchButtonClickListener extends DebouncingOnClickListener {
  final LongRentCarTypeListActivity$$ViewBinder binder;
  final LongRentCarTypeListActivity activity;

  CarTypeSearchButtonClickListener(LongRentCarTypeListActivity$$ViewBinder binder, LongRentCarTypeListActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goSearch();
  }
}
