/*
 * Forwards each click to OrderCabDetailActivity.onClick through ButterKnife's debouncing listener,
 * which drops a repeat tap that arrives before the first has been handled.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CabDetailClickListener extends DebouncingOnClickListener {
  final OrderCabDetailActivity$$ViewBinder binder;
  final OrderCabDetailActivity activity;

  CabDetailClickListener(OrderCabDetailActivity$$ViewBinder binder, OrderCabDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
