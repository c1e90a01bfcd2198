/*
 * Forwards a click on a bound view of the route map list screen to the activity's onClick.
 * ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteMapClickListener2 extends DebouncingOnClickListener {
  final RouteMapListActivity$$ViewBinder binder;
  final RouteMapListActivity activity;
  RouteMapClickListener2(RouteMapListActivity$$ViewBinder binder, RouteMapListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
