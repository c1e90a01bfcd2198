/*
 * Routes clicks on a bound view to CarPhotoActivity.onViewClicked through ButterKnife's debounce,
 * which drops taps arriving before clicking is re-enabled.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarPhotoThirdClickListener extends DebouncingOnClickListener {
  final CarPhotoActivity$$ViewBinder binder;
  final CarPhotoActivity target;

  CarPhotoThirdClickListener(CarPhotoActivity$$ViewBinder viewBinder, CarPhotoActivity carPhotoActivity) {
    this.binder = viewBinder;
    this.target = carPhotoActivity;
  }

  @Override
  public void doClick(View view) {
    // The view that was tapped is forwarded as received.
    this.target.onViewClicked(view);
  }
}
