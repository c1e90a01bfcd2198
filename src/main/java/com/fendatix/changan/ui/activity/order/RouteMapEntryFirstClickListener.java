/*
 * Debounced click listener built by the route map entry view binder; DebouncingOnClickListener
 * filters rapid repeat clicks, and each accepted click reaches RouteMapEntryActivity.onClick with
 * the view.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteMapEntryFirstClickListener extends DebouncingOnClickListener {
  final RouteMapEntryActivity$$ViewBinder binder;
  final RouteMapEntryActivity activity;

  RouteMapEntryFirstClickListener(RouteMapEntryActivity$$ViewBinder binder, RouteMapEntryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
