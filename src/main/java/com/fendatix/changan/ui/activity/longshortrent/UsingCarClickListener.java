/*
 * Forwards each click, unchanged, to the using-car activity's onClick. It extends the debouncing
 * listener, so clicks arrive through doClick. The binder reference is stored but not read here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UsingCarClickListener extends DebouncingOnClickListener {
  final LongShortRentUsingCarActivity$$ViewBinder binder;

  final LongShortRentUsingCarActivity activity;

  UsingCarClickListener(LongShortRentUsingCarActivity$$ViewBinder binder,
      LongShortRentUsingCarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
