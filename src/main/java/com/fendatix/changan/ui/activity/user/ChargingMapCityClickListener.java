/*
 * Debounced click handler that asks the charging map screen to pick a city for charging whenever
 * ButterKnife lets a click through.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargingMapCityClickListener extends DebouncingOnClickListener {
  final ChargingMapActivity$$ViewBinder binder;
  final ChargingMapActivity activity;


  ChargingMapCityClickListener(ChargingMapActivity$$ViewBinder binder, ChargingMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectCityForCharge();
  }
}
