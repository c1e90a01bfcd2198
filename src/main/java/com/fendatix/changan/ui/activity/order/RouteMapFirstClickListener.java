/*
 * Debounced click listener built by the route map view binder; DebouncingOnClickListener filters
 * rapid repeat clicks, and each accepted click reaches RouteMapActivity.onClick with the clicked
 * view.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteMapFirstClickListener extends DebouncingOnClickListener {
  final RouteMapActivity$$ViewBinder binder;
  final RouteMapActivity routeMapActivity;

  RouteMapFirstClickListener(RouteMapActivity$$ViewBinder binder, RouteMapActivity activity) {
    this.binder = binder;
    this.routeMapActivity = activity;
  }

  @Override public void doClick(View view) {
    this.routeMapActivity.onClick(view);
  }
}
