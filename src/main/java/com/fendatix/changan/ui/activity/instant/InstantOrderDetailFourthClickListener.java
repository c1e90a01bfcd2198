/*
 * Routes clicks on a bound view to InstantOrderDetailActivity.onViewClicked through ButterKnife's
 * debounce, which discards taps that arrive before clicking is re-enabled.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDetailFourthClickListener extends DebouncingOnClickListener {
  final InstantOrderDetailActivity$$ViewBinder binder;
  final InstantOrderDetailActivity target;

  InstantOrderDetailFourthClickListener(InstantOrderDetailActivity$$ViewBinder viewBinder, InstantOrderDetailActivity instantOrderDetailActivity) {
    this.binder = viewBinder;
    this.target = instantOrderDetailActivity;
  }

  @Override
  public void doClick(View view) {
    // Hands over the clicked view as received.
    this.target.onViewClicked(view);
  }
}
