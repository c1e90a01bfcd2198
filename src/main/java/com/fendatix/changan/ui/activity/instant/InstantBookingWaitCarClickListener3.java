/*
 * Debounced click handler for the wait-car screen that passes the clicked view to the activity's
 * onViewClicked, which receives the view itself and so can tell which control was pressed.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantBookingWaitCarClickListener3 extends DebouncingOnClickListener {
  final InstantBookingWaitCarActivity$$ViewBinder binder;
  final InstantBookingWaitCarActivity activity;

  InstantBookingWaitCarClickListener3(InstantBookingWaitCarActivity$$ViewBinder binder, InstantBookingWaitCarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view
    );
  }
}
