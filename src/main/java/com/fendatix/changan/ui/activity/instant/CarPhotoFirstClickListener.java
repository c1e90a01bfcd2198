/*
 * Passes clicks on a bound view to CarPhotoActivity.onViewClicked, after ButterKnife's debounce
 * drops repeat clicks that come before the main thread re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarPhotoFirstClickListener extends DebouncingOnClickListener {
  final CarPhotoActivity$$ViewBinder binder;
  final CarPhotoActivity target;

  CarPhotoFirstClickListener(CarPhotoActivity$$ViewBinder viewBinder, CarPhotoActivity carPhotoActivity) {
    this.binder = viewBinder;
    this.target = carPhotoActivity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is handed over unchanged.
    this.target.onViewClicked(view);
  }
}
