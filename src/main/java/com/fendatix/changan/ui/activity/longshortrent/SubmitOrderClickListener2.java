/*
 * Passes a click and its View to SubmitLongRentOrderActivity.onClick. Extending
 * DebouncingOnClickListener filters out clicks that come in before the previous one finishes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitOrderClickListener2 extends DebouncingOnClickListener {
  final SubmitLongRentOrderActivity$$ViewBinder binder;
  final SubmitLongRentOrderActivity activity;

  SubmitOrderClickListener2(SubmitLongRentOrderActivity$$ViewBinder binder, SubmitLongRentOrderActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
