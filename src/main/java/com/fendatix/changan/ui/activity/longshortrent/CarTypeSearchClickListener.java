/*
 * Calls LongRentCarTypeListActivity.goSearchCarType when clicked. The DebouncingOnClickListener
 * base discards clicks that come in before the previous click has been handled.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarTypeSearchClickListener extends DebouncingOnClickListener {
  final LongRentCarTypeListActivity$$ViewBinder binder;
  final LongRentCarTypeListActivity activity;

  CarTypeSearchClickListener(LongRentCarTypeListActivity$$ViewBinder binder, LongRentCarTypeListActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goSearchCarType();
  }
}
