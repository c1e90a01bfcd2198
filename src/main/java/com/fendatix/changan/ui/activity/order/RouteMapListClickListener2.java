/*
 * Debounced click listener that hands each click the ButterKnife base class lets through to the
 * route-map list activity's onClick, passing the clicked view along unchanged.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteMapListClickListener2 extends DebouncingOnClickListener {
  private final RouteMapListActivity$$ViewBinder viewBinder;
  private final RouteMapListActivity activity;

  RouteMapListClickListener2(
      RouteMapListActivity$$ViewBinder viewBinder, RouteMapListActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
