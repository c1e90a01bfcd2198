/*
 * Forwards debounced clicks from a bound view to CarPhotoActivity.onViewClicked; ButterKnife
 * ignores further taps until the main thread re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarPhotoSecondClickListener extends DebouncingOnClickListener {
  final CarPhotoActivity$$ViewBinder binder;
  final CarPhotoActivity target;

  CarPhotoSecondClickListener(CarPhotoActivity$$ViewBinder viewBinder, CarPhotoActivity carPhotoActivity) {
    this.binder = viewBinder;
    this.target = carPhotoActivity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on so the activity receives it directly.
    this.target.onViewClicked(view);
  }
}
