/*
 * Forwards each click to OrderCabDetailActivity.onClick through a ButterKnife debouncing listener,
 * so quick double taps reach the activity once. It also holds the binder it came from.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CabDetailSecondClickListener extends DebouncingOnClickListener {
  final OrderCabDetailActivity$$ViewBinder binder;
  final OrderCabDetailActivity activity;

  CabDetailSecondClickListener(OrderCabDetailActivity$$ViewBinder binder, OrderCabDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
