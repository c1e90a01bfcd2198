/*
 * Debounced click handler that forwards the clicked view to CarPhotoActivity.onViewClicked. The
 * ButterKnife base class drops further clicks until its re-enable, posted to the main thread, has
 * run.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarPhotoClickListener extends DebouncingOnClickListener {
  final CarPhotoActivity$$ViewBinder binder;
  final CarPhotoActivity activity;

  CarPhotoClickListener(CarPhotoActivity$$ViewBinder binder, CarPhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view
    );
  }
}
