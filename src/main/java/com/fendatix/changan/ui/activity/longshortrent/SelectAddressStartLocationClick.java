/*
 * Debounced click that calls startLocation on SelectAddressFromMapInLimitingActivity.
 * DebouncingOnClickListener drops taps that come too quickly after one another, and the clicked
 * view itself is ignored.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressStartLocationClick extends DebouncingOnClickListener {
  private final SelectAddressFromMapInLimitingActivity$$ViewBinder binder;
  private final SelectAddressFromMapInLimitingActivity activity;

  SelectAddressStartLocationClick(SelectAddressFromMapInLimitingActivity$$ViewBinder binder, SelectAddressFromMapInLimitingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.startLocation();
  }
}
