/*
 * Passes a click on ChargingMapActivity's locate control to its locationThis method, with
 * DebouncingOnClickListener dropping clicks that arrive in quick succession so doClick runs once
 * per burst.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargingMapLocateListener extends DebouncingOnClickListener {
  private final ChargingMapActivity$$ViewBinder binder;
  private final ChargingMapActivity activity;

  ChargingMapLocateListener(ChargingMapActivity$$ViewBinder binder,
      ChargingMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.locationThis();
  }
}
