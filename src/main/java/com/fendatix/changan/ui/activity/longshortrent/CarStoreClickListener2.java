/*
 * Second debounced click handler for the car store screen, with the same effect as the first: each
 * tap that gets through the debounce goes to the activity's onClick along with the tapped view.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarStoreClickListener2 extends DebouncingOnClickListener {
  private LongShortRentCarStoreActivity$$ViewBinder binder;

  private LongShortRentCarStoreActivity activity;

  CarStoreClickListener2(LongShortRentCarStoreActivity$$ViewBinder binder, LongShortRentCarStoreActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
