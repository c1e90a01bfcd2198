/*
 * Passes a click on ChargingMapActivity's back control to its goBack method, with
 * DebouncingOnClickListener dropping clicks that arrive in quick succession so doClick runs once
 * per burst.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargingMapBackListener extends DebouncingOnClickListener {
  private final ChargingMapActivity$$ViewBinder binder;
  private final ChargingMapActivity activity;

  ChargingMapBackListener(ChargingMapActivity$$ViewBinder binder,
      ChargingMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goBack();
  }
}
