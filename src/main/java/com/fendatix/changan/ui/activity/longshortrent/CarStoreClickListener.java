/*
 * Debounced click handler: taps that get through the debouncing base class reach doClick, which
 * forwards them to the car store activity's onClick, where the tapped view decides the action.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarStoreClickListener extends DebouncingOnClickListener {
  private LongShortRentCarStoreActivity$$ViewBinder binder;

  private LongShortRentCarStoreActivity activity;

  CarStoreClickListener(LongShortRentCarStoreActivity$$ViewBinder binder, LongShortRentCarStoreActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
