/*
 * Second debounced click listener from the route map view binder; repeat clicks in quick
 * succession are filtered, and accepted ones go to RouteMapActivity.onClick with the clicked view.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteMapSecondClickListener extends DebouncingOnClickListener {
  final RouteMapActivity$$ViewBinder binder;
  final RouteMapActivity routeMapActivity;

  RouteMapSecondClickListener(RouteMapActivity$$ViewBinder binder, RouteMapActivity activity) {
    this.binder = binder;
    this.routeMapActivity = activity;
  }

  @Override public void doClick(View view) {
    this.routeMapActivity.onClick(view);
  }
}
