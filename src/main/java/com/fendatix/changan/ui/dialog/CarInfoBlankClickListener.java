/*
 * Forwards clicks, which ButterKnife's DebouncingOnClickListener debounces so quick repeat taps
 * collapse into one, to the popup window's onBlankViewClick along with the clicked view.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoBlankClickListener extends DebouncingOnClickListener {
  final CarInfoPopWindow$$ViewBinder binder;
  final CarInfoPopWindow window;

  CarInfoBlankClickListener(CarInfoPopWindow$$ViewBinder binder, CarInfoPopWindow window) {
    this.binder = binder;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onBlankViewClick(view);
  }
}
