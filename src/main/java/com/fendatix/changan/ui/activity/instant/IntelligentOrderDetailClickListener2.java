/*
 * Forwards clicks on the view it is attached to into IntelligentOrderDetailActivity.onClick; the
 * ButterKnife debouncing base swallows a repeat click that arrives before the previous one has
 * been handled.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntelligentOrderDetailClickListener2 extends DebouncingOnClickListener {
  final IntelligentOrderDetailActivity$$ViewBinder viewBinder;
  final IntelligentOrderDetailActivity activity;

  IntelligentOrderDetailClickListener2(
    IntelligentOrderDetailActivity$$ViewBinder viewBinder, IntelligentOrderDetailActivity activity
  ) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
