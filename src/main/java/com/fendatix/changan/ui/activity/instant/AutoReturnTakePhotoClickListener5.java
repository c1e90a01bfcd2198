/*
 * Click handler that hands the clicked view to AutoReturnTakePhotoActivity.onClick for dispatch.
 * Its ButterKnife base drops clicks that come before the main thread re-enables clicking after the
 * last one.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoReturnTakePhotoClickListener5 extends DebouncingOnClickListener {
  final AutoReturnTakePhotoActivity$$ViewBinder binder;
  final AutoReturnTakePhotoActivity activity;

  AutoReturnTakePhotoClickListener5(AutoReturnTakePhotoActivity$$ViewBinder binder, AutoReturnTakePhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
