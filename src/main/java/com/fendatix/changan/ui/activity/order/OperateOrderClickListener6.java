/*
 * Debounced click listener that hands each click the ButterKnife base class lets through to the
 * operate-order activity's onClick, passing the clicked view along unchanged.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperateOrderClickListener6 extends DebouncingOnClickListener {
  private final OperateOrderActivity$$ViewBinder viewBinder;
  private final OperateOrderActivity activity;

  OperateOrderClickListener6(
      OperateOrderActivity$$ViewBinder viewBinder, OperateOrderActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
